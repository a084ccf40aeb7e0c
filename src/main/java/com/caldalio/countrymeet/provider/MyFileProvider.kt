/*
 * Subclasses the AndroidX FileProvider without changes, giving the app its own provider class.
 */
package com.caldalio.countrymeet.provider

import androidx.core.content.FileProvider

class MyFileProvider : FileProvider()
