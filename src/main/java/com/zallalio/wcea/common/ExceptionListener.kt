/*
 * Callback contract for uncaught thread exceptions, implemented by the application class.
 */
package com.zallalio.wcea.common

interface ExceptionListener {
    fun uncaughtException(thread: Thread, throwable: Throwable)
}
