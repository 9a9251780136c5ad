/*
 * Holds only a Context, exposed as a property, and declares no methods.
 */
package com.zallalio.wcea.data.repository

import android.content.Context

class FilesRepository(val context: Context)
