package app.io

import channels.copyTo
import io.ktor.utils.io.ReaderScope
import java.io.File
import java.io.RandomAccessFile

class FileWriteTask(private val targetFile: File) {

    // Copies the reader's channel into the file, then sets the file length to the copied byte count
    suspend fun ReaderScope.writeFile() {
        RandomAccessFile(targetFile, "rw").use { raf ->
            val fileChannel = raf.channel
            val length = channel.copyTo(fileChannel, Long.MAX_VALUE)
            // Cuts off leftover bytes when the file was longer than the copied data.
            raf.setLength(length)
        }
    }
}
