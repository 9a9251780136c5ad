/*
 * Pairs a question id with the ids of its chosen answers; both are mutable.
 */
package com.zallalio.wcea.data.model

data class Answer(var question_id: Long, var answers: ArrayList<Long>)
