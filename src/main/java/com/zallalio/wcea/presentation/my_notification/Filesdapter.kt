/*
 * Lists File entries in file_item rows, showing each file name with a delete button. A delete tap
 * passes the File to the FilesAdapterListener supplied at construction, which decides what happens
 * next. A null list shows no rows, and null entries show an empty name.
 */
package com.zallalio.wcea.presentation.my_notification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zallalio.wcea.R

import java.io.File

class Filesdapter(private val context: Context, private val files: List<File?>?, private val mListener: FilesAdapterListener) : RecyclerView.Adapter<Filesdapter.FileViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.file_item, parent, false)
        return FileViewHolder(view)
    }

    override fun getItemCount(): Int {
        return files?.size ?: 0
    }

    /**
     * Both views are looked up on every bind, because FileViewHolder keeps no view references. The
     * click lambda captures the bound position and reads the list again when it is tapped. A null
     * entry is skipped and never reaches onDelete.
     */
    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val file_name = holder.itemView.findViewById(R.id.file_name) as TextView
        val deleteButton = holder.itemView.findViewById(R.id.delete) as ImageView
        file_name.text = files?.get(position)?.name ?: ""
        deleteButton.setOnClickListener {
            val file = files?.get(position)
            if (file != null) {
                mListener.onDelete(file)
            }
        }
    }

    inner class FileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface FilesAdapterListener {
        fun onDelete(file: File)
    }

}
