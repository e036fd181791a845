// Stand-in for the app's hidden strings. It decodes nothing: every call of gl7.a, ByteStrings.decode,
// ByteStrings.x2String, StringDecoder.decode, StringCipher.decrypt and Step.toRawString returns one
// placeholder, "#000000" (a valid colour, and a non-empty token where a header or file name must not be empty).
package unnamed

fun hiddenString(data: ByteArray, key: ByteArray): String = "#000000"

object gl7 { @JvmStatic fun a(data: ByteArray, key: ByteArray) = hiddenString(data, key) }

object ByteStrings {
    @JvmStatic fun decode(data: ByteArray, key: ByteArray) = hiddenString(data, key)
    @JvmStatic fun x2String(data: ByteArray, key: ByteArray) = hiddenString(data, key)
}

object StringDecoder { @JvmStatic fun decode(data: ByteArray, key: ByteArray) = hiddenString(data, key) }

object StringCipher { @JvmStatic fun decrypt(data: ByteArray, key: ByteArray) = hiddenString(data, key) }

object Step { @JvmStatic fun toRawString(data: ByteArray, key: ByteArray) = hiddenString(data, key) }
