/*
 * Okio helpers that read a file as UTF-8, write or append text, and copy a stream or another file
 * into a file; write and copyFrom append by default, while copyInputStreamToFile overwrites.
 */
package com.soldevik.filesystem

import java.io.File
import java.io.InputStream
import okio.buffer
import okio.sink
import okio.source

fun File.readUtf8(): String = source().buffer().use { it.readUtf8() }

fun File.write(content: String, append: Boolean = true) {
  sink(append = append).buffer().writeUtf8(content).close()
}

fun File.copyInputStreamToFile(inputStream: InputStream) {
  sink().buffer().use {
    it.writeAll(inputStream.source().buffer())
    it.close()
  }
}

fun File.copyFrom(file: File, append: Boolean = true) {
  file.source().buffer().use { readFile ->
    sink(append = append).buffer().use {
      it.writeAll(readFile)
      it.close()
    }
  }
}
