/*
 * Turns nested model objects and lists into JSON text with Gson so Room can store each in one
 * column, and parses that text back into typed objects. Room picks a converter by its parameter
 * and return types, so each reading converter pairs with the writing converter for the same type.
 * Each call builds a fresh Gson instance, and the class keeps no shared state.
 */
package com.zallalio.wcea.data.model

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ResponseTypeConverters {
    @TypeConverter
    fun convertAuthorsIntoString(author: Author): String {
        return Gson().toJson(author)
    }

    @TypeConverter
    fun convertStringIntoAuthors(data: String): Author {
        // The anonymous TypeToken subclass captures the full target type, which Gson needs to
        // build the model class rather than a generic map.
        val listType = object : TypeToken<Author>() {}.type
        return Gson().fromJson(data, listType)
    }//end of authors

    @TypeConverter
    fun convertOrganizationIntoString(organization: Organization): String {
        return Gson().toJson(organization)
    }

    @TypeConverter
    fun convertStringIntOrganization(data: String): Organization {
        val listType = object : TypeToken<Organization>() {}.type
        return Gson().fromJson(data, listType)
    }


    @TypeConverter
    fun convertListIntoString(stringList: List<String>?): String? {
        // Gson writes a null list as the JSON text null, so the column value is never null.
        return Gson().toJson(stringList)
    }

    @TypeConverter
    fun convertStringIntList(data: String?): List<String>? {
        val listType = object : TypeToken<List<String>>() {}.type
        // A null column value gives a null list, and the JSON text null also parses back to null.
        return Gson().fromJson(data, listType)
    }//end of string list


    @TypeConverter
    fun convertListOfAccreditorsIntoString(stringList: List<AccreditorsForCourse>): String {
        return Gson().toJson(stringList)
    }


    @TypeConverter
    fun convertListOfAccreditorsInformationString(stringList: List<AccreditorsInformation>?): String {
        // A null list is stored as an empty string rather than the JSON text null.
        return if (stringList != null) Gson().toJson(stringList) else ""
    }

    @TypeConverter
    fun convertListOfCourseDisclosureString(stringList: List<CourseDisclosure>?): String {
        return if (stringList != null) Gson().toJson(stringList) else ""
    }

    @TypeConverter
    fun convertStringIntListOfAccreditors(data: String): List<AccreditorsForCourse> {
        // The full generic list type makes Gson build each element as the model type rather than
        // as a map.
        val listType = object : TypeToken<List<AccreditorsForCourse>>() {}.type
        return Gson().fromJson(data, listType)
    }



    @TypeConverter
    fun convertStringIntListOfAccreditorsInformation(data: String): List<AccreditorsInformation> {
        val listType = object : TypeToken<List<AccreditorsInformation>>() {}.type
        return Gson().fromJson(data, listType)
    }


    @TypeConverter
    fun convertStringIntListOfCourseDisclosure(data: String): List<CourseDisclosure> {
        val listType = object : TypeToken<List<CourseDisclosure>>() {}.type
        return Gson().fromJson(data, listType)
    }


    @TypeConverter
    fun convertStringIntoExamSubmitRequest(data: String): ExamSubmitRequest {
        val listType = object : TypeToken<ExamSubmitRequest>() {}.type
        return Gson().fromJson(data, listType)
    }

}//end of class
