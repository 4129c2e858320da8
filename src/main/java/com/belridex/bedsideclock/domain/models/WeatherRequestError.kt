/*
 * A Throwable that carries a numeric error code alongside its message for failed weather requests.
 */
package com.belridex.bedsideclock.domain.models

class WeatherRequestError(val errorCode: Int, message: String) : Throwable(message)
