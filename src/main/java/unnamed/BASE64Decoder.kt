package unnamed

import java.util.Base64

/** Decodes base64 text (line breaks allowed) to its bytes. */
class BASE64Decoder {
    /**
     * The MIME decoder skips line breaks and other non-base64 characters. Bad padding throws
     * IllegalArgumentException.
     */
    fun decodeBuffer(text: String): ByteArray = Base64.getMimeDecoder().decode(text)
}
