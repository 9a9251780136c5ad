/*
 * Declares ObjectsFactory as a singleton object that has no members.
 */
package com.zallalio.wcea.data

object ObjectsFactory
