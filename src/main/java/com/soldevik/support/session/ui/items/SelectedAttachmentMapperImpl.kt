/*
 * Turns picked files into typed selections for display, and later turns those selections into
 * outgoing attachments. mapToSelectedAttachment sorts each file by the MIME type the file system
 * reports. Images and videos get a thumbnail, videos also get a formatted duration, and all other
 * files get a formatted size. mapToAttachment builds the send payloads, reading the MIME type
 * again from the path and the byte size through getSize. Both methods keep input order and give
 * one item per input, so an empty list gives an empty list.
 */
package com.soldevik.support.session.ui.items

import com.soldevik.filesystem.FileSystem
import com.soldevik.formatter.duration.DurationFormatter
import com.soldevik.guestapp.core.formatter.filesize.FilesizeFormatter
import com.soldevik.support.models.AttachmentToSend
import com.soldevik.support.session.arch.local.VideoDurationProvider
import com.soldevik.support.session.arch.viewmodel.FileResult
import com.soldevik.support.session.arch.viewmodel.SelectedAttachment
import java.io.File

internal class SelectedAttachmentMapperImpl(
    private val fileSystem: FileSystem,
    private val videoDurationProvider: VideoDurationProvider,
    private val durationFormatter: DurationFormatter,
    private val fileSizeFormatter: FilesizeFormatter,
) : SelectedAttachmentMapper {

    override fun mapToSelectedAttachment(fileResults: List<FileResult>): List<SelectedAttachment> {
        return fileResults.map { fileResult ->
            val file = File(fileResult.path)
            // Only the exact strings image/jpg and video/mp4 produce the image and video variants;
            // any other reported type, image/png included, falls through to File.
            when (fileSystem.getMimeType(file)) {
                "image/jpg" -> {
                    SelectedAttachment.Image(
                        filePath = fileResult.path,
                        fileName = fileResult.name,
                        thumbnailUri = fileSystem.getThumbnailUriAsString(fileResult.name)
                    )
                }

                "video/mp4" -> {
                    SelectedAttachment.Video(
                        filePath = fileResult.path,
                        fileName = fileResult.name,
                        // The provider reports milliseconds; the formatter takes whole seconds
                        duration = videoDurationProvider.getDuration(fileResult.path)?.let { duration ->
                            durationFormatter.format((duration / 1000).toInt())
                        },
                        thumbnailUri = fileSystem.getThumbnailUriAsString(fileResult.name),
                    )
                }

                else -> {
                    // Plain files carry no thumbnail, and their size text comes from the size in
                    // the FileResult rather than from the file on disk.
                    SelectedAttachment.File(
                        filePath = fileResult.path,
                        fileName = fileResult.name,
                        sizeFormatted = fileSizeFormatter.format(fileResult.size),
                    )
                }
            }
        }
    }

    /**
     * The three branches differ only in thumbnailUri, which is null for plain files; contentType
     * is looked up again from the path instead of being carried over from selection.
     */
    override fun mapToAttachment(selectedAttachments: List<SelectedAttachment>): List<AttachmentToSend> {
        return selectedAttachments.map { selectedAttachment ->
            when (selectedAttachment) {
                is SelectedAttachment.File -> AttachmentToSend(
                    filePath = selectedAttachment.filePath,
                    fileName = selectedAttachment.fileName,
                    thumbnailUri = null,
                    contentType = fileSystem.getMimeType(File(selectedAttachment.filePath)),
                    fileSize = getSize(selectedAttachment.fileName),
                )
                is SelectedAttachment.Image -> AttachmentToSend(
                    filePath = selectedAttachment.filePath,
                    fileName = selectedAttachment.fileName,
                    thumbnailUri = selectedAttachment.thumbnailUri,
                    contentType = fileSystem.getMimeType(File(selectedAttachment.filePath)),
                    fileSize = getSize(selectedAttachment.fileName),
                )
                is SelectedAttachment.Video -> AttachmentToSend(
                    filePath = selectedAttachment.filePath,
                    fileName = selectedAttachment.fileName,
                    thumbnailUri = selectedAttachment.thumbnailUri,
                    contentType = fileSystem.getMimeType(File(selectedAttachment.filePath)),
                    fileSize = getSize(selectedAttachment.fileName),
                )
            }
        }
    }

    /**
     * Resolves the file by its name, not by the stored path, and returns its length in bytes.
     */
    private fun getSize(fileName: String): Long {
        return fileSystem.getFile(fileName = fileName).length()
    }
}
