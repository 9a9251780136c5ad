package com.zallalio.wcea.network.models

/**
 * Request state carried in NetworkResponse.status.
 */
enum class STATUS {
    // Request not send to the server
    NOT_REQUESTED,

    // Request send to the server
    IN_PROGRESS,

    // Response received from the server - OK code received
    SUCCESS,

    // Response received from the server - ERROR code received
    ERROR,
}
