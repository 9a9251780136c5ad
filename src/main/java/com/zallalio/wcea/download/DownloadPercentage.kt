/*
 * Carries one download progress reading: course flag, file name and whole percentage.
 */
package com.zallalio.wcea.download

data class DownloadPercentage(var isCourse:Boolean,var fileName:String?,var percentage:Int)
