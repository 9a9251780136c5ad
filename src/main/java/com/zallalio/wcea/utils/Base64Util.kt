/*
 * Loads a logo into an ImageView, either from a string containing "http" or from Base64 text, and
 * resizes the view relative to the screen width. The three setImage methods follow the same steps.
 * Each decodes the bitmap and sets percentageSize to 50 for square images or 90 otherwise. Each
 * measures the bitmap width as a percent of the display width and scales the view's layout params
 * by the ratio of the two. The first method downloads on the calling thread, while the other two
 * hand http logos to Glide and size the view in its callback. The last two methods wrap one
 * eagerly decoded bitmap in an RxJava Single.
 */
package com.zallalio.wcea.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.Base64
import android.util.DisplayMetrics
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zallalio.wcea.prefs.Prefs
import io.reactivex.Single
import java.io.IOException
import java.net.URL

object Base64Util {


    // Share of the screen width, in percent, that a logo is scaled up to
    var percentageSize = 90
    /**
     * Reads the logo from Prefs, and the !! throws if it is null. Any logo containing "http" is
     * fetched through a blocking URL connection on the caller's thread; an IOException is printed
     * and leaves the view untouched. Unlike the other two setImage methods, this one also shrinks
     * the view when the bitmap is already at or above the target share.
     */
    fun setImageAccordingToScreenSize(context: Activity, imageView: ImageView) {
        val logo = Prefs.getSelectedLogo(context)
        println("bitmap logo $logo")
        val bitmap: Bitmap?
        if (logo!!.contains("http")) {
            bitmap = try {
                val url = URL(logo)
                BitmapFactory.decodeStream(url.openConnection().getInputStream())
            } catch (e: IOException) {
                println(e)
                null
            }
        } else {
            var base64Image = logo
            // With no comma, indexOf gives -1 and substring(0) keeps the whole string; with a
            // prefix such as data:image/png;base64, only the text after the first comma is
            // decoded.
            var split = base64Image.substring(logo.indexOf(",") + 1)
            // Base64.decode throws IllegalArgumentException on malformed input, and nothing here
            // catches it; decodeByteArray returns null for bytes that are not an image, in which
            // case the view is left as it was.
            val decodedString: ByteArray = Base64.decode(split, Base64.DEFAULT)
            bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        }
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
            val bitmapHeight = bitmap.height
            val bitmapwidth = bitmap.width

            // percentageSize is overwritten on every call before it is read, so after any call it
            // holds the value for the last bitmap handled by any of these methods.
            if (bitmapwidth == bitmapHeight) {
                percentageSize = 50
            } else
                percentageSize = 90

            println("Bitmap width $bitmapwidth height $bitmapHeight")
            val displayMetrics = DisplayMetrics()
            context.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val height = displayMetrics.heightPixels

            val width = displayMetrics.widthPixels
            // Bitmap width as a percent of the display width in pixels: a 200 px wide bitmap on a
            // 1080 px screen gives 18.52.
            val percentageBit = ((bitmapwidth * 100).toFloat() / width)
            println("Bitmap percenatge$percentageBit")
            // Scale-up case: a 200x200 square bitmap has target 50, so percentage is 50 / 18.52 =
            // 2.7 and the view becomes 540x540, half of 1080, with the aspect ratio kept.
            if (percentageBit < percentageSize) {
                val percentage = (percentageSize / percentageBit)
                println("percentage$percentage")
                imageView.layoutParams.height = (bitmapHeight * percentage).toInt()
                imageView.layoutParams.width = (bitmapwidth * percentage).toInt()
                println("Bitmap After incresed width ${bitmapwidth * percentage} height ${bitmapHeight * percentage}")
                imageView.requestLayout()
            } else {
                // Shrink case: a 1000x500 bitmap on a 1080 px screen gives percentageBit 92.59 and
                // percentage 90 / 2.59 = 34.71. Each side then loses 1/34.71 of itself, giving
                // 971x485. If percentageBit equals percentageSize exactly, the float division
                // yields Infinity and the size stays unchanged.
                val percentage = (percentageSize / (percentageBit - percentageSize))
                println("percentage$percentage")
                imageView.layoutParams.height =
                    (bitmapHeight.toFloat() - (bitmapHeight.toFloat() / percentage)).toInt()
                imageView.layoutParams.width = (bitmapwidth - (bitmapwidth / percentage)).toInt()
                println("Bitmap After incresed width ${(bitmapwidth - (bitmapwidth / percentage)).toInt()} height ${(bitmapHeight - (bitmapHeight / percentage)).toInt()}")
                imageView.requestLayout()
            }
        }
    }

    /**
     * Same sizing for the dashboard and profile screens, except that http logos are loaded
     * asynchronously by Glide, tied to the activity, and sizing runs only once onResourceReady
     * delivers the bitmap. Only the scale-up branch exists here, so a bitmap at or above the
     * target share keeps the view's current layout params.
     */
    fun setImageAccordingToScreenSizeOnDashboardAndProfile(context: Activity, imageView: ImageView) {
        val logo = Prefs.getSelectedLogo(context)
        println("bitmap logo $logo")
        if (logo!!.contains("http")) {
            // Glide performs the load off the main thread and calls the target back on the main
            // thread, so the view can be changed inside onResourceReady.
            Glide.with(context).asBitmap().load(logo)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val bitmap = resource

                        imageView.setImageBitmap(bitmap)
                        val bitmapHeight = bitmap.height
                        val bitmapwidth = bitmap.width

                        if (bitmapwidth == bitmapHeight) {
                            percentageSize = 50
                        } else
                            percentageSize = 90

                        println("Bitmap width $bitmapwidth height $bitmapHeight")
                        val displayMetrics = DisplayMetrics()
                        context.windowManager.defaultDisplay.getMetrics(displayMetrics)
                        val height = displayMetrics.heightPixels

                        val width = displayMetrics.widthPixels
                        val percentageBit = ((bitmapwidth * 100).toFloat() / width)
                        println("Bitmap percenatge$percentageBit")
                        if (percentageBit < percentageSize) {
                            val percentage = (percentageSize / percentageBit)
                            println("percentage$percentage")
                            imageView.layoutParams.height = (bitmapHeight * percentage).toInt()
                            imageView.layoutParams.width = (bitmapwidth * percentage).toInt()
                            println("Bitmap After incresed width ${bitmapwidth * percentage} height ${bitmapHeight * percentage}")
                            imageView.requestLayout()
                        }
                    }

                    // Left empty, so clearing the request does not reset imageView or its size.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        } else {
            // The Base64 path runs synchronously, with the same after-first-comma rule and the
            // same scale-up-only sizing as the Glide callback above.
            var base64Image = logo
            var split = base64Image.substring(logo.indexOf(",") + 1)
            val decodedString: ByteArray = Base64.decode(split, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap)
                val bitmapHeight = bitmap.height
                val bitmapwidth = bitmap.width

                if (bitmapHeight == bitmapwidth) {
                    percentageSize = 50
                } else
                    percentageSize = 90

                println("Bitmap width $bitmapwidth height $bitmapHeight")
                val displayMetrics = DisplayMetrics()
                context.windowManager.defaultDisplay.getMetrics(displayMetrics)
                val height = displayMetrics.heightPixels
                val width = displayMetrics.widthPixels
                val percentageBit = ((bitmapwidth * 100).toFloat() / width)
                println("Bitmap percenatge$percentageBit")
                if (percentageBit < percentageSize) {
                    val percentage = (percentageSize / percentageBit)
                    println("percentage$percentage")
                    imageView.layoutParams.height = (bitmapHeight * percentage).toInt()
                    imageView.layoutParams.width = (bitmapwidth * percentage).toInt()
                    println("Bitmap After incresed width ${bitmapwidth * percentage} height ${bitmapHeight * percentage}")
                    imageView.requestLayout()
                }
            }
        }
    }


    /**
     * Takes the logo string from the caller instead of Prefs, so it is non-null by type; otherwise
     * it matches the dashboard method. Each call still writes the shared percentageSize just
     * before reading it.
     */
    fun setImageAccordingToCouncilAdapter(context: Activity, logo: String, imageView: ImageView) {

        if (logo.contains("http")) {

            Glide.with(context).asBitmap().load(logo)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val bitmap = resource

                        imageView.setImageBitmap(bitmap)
                        val bitmapHeight = bitmap.height
                        val bitmapwidth = bitmap.width

                        if (bitmapwidth == bitmapHeight) {
                            percentageSize = 50
                        } else
                            percentageSize = 90

                        println("Bitmap width $bitmapwidth height $bitmapHeight")
                        val displayMetrics = DisplayMetrics()
                        context.windowManager.defaultDisplay.getMetrics(displayMetrics)
                        val height = displayMetrics.heightPixels

                        val width = displayMetrics.widthPixels
                        val percentageBit = ((bitmapwidth * 100).toFloat() / width)
                        println("Bitmap percenatge$percentageBit")
                        if (percentageBit < percentageSize) {
                            val percentage = (percentageSize / percentageBit)
                            println("percentage$percentage")
                            imageView.layoutParams.height = (bitmapHeight * percentage).toInt()
                            imageView.layoutParams.width = (bitmapwidth * percentage).toInt()
                            println("Bitmap After incresed width ${bitmapwidth * percentage} height ${bitmapHeight * percentage}")
                            imageView.requestLayout()
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })

        } else {
            var base64Image = logo
            var split = base64Image.substring(logo.indexOf(",") + 1)
            val decodedString: ByteArray = Base64.decode(split, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap)
                val bitmapHeight = bitmap.height
                val bitmapwidth = bitmap.width
                if (bitmapwidth == bitmapHeight) {
                    percentageSize = 50
                } else
                    percentageSize = 90

                println("Bitmap width $bitmapwidth height $bitmapHeight")
                val displayMetrics = DisplayMetrics()
                context.windowManager.defaultDisplay.getMetrics(displayMetrics)
                val height = displayMetrics.heightPixels
                val width = displayMetrics.widthPixels
                val percentageBit = ((bitmapwidth * 100).toFloat() / width)
                println("Bitmap percenatge$percentageBit")
                if (percentageBit < percentageSize) {
                    val percentage = (percentageSize / percentageBit)
                    println("percentage$percentage")
                    imageView.layoutParams.height = (bitmapHeight * percentage).toInt()
                    imageView.layoutParams.width = (bitmapwidth * percentage).toInt()
                    println("Bitmap After incresed width ${bitmapwidth * percentage} height ${bitmapHeight * percentage}")
                    imageView.requestLayout()
                }
            }
        }
    }

    /**
     * The URL is opened and read as soon as this method is called, not when the Single is
     * subscribed, so the calling thread does the blocking network work; on an IOException the
     * error is printed and null is passed to Single.just.
     */
    fun getBitmapFromUrl(url: String): Single<Bitmap> {
        var bitmap: Bitmap? = null
        bitmap = try {
            val url = URL(url)
            BitmapFactory.decodeStream(url.openConnection().getInputStream())
        } catch (e: IOException) {
            println(e)
            null
        }
        return Single.just(bitmap)
    }

    /**
     * Decodes eagerly at call time with the same after-first-comma rule, and passes the result of
     * decodeByteArray to Single.just as it is.
     */
    fun getBitmapFromBase64(logo: String): Single<Bitmap> {
        var base64Image = logo
        var split = base64Image.substring(logo.indexOf(",") + 1)
        val decodedString: ByteArray = Base64.decode(split, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        return Single.just(bitmap)
    }
}
