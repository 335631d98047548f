/*
 * Provides one lazily created AES/CBC/NoPadding cipher with a fixed key and IV, plus hex helpers.
 * encrypt pads text with zero chars to a 16-char multiple and returns raw cipher bytes. decrypt
 * expects those bytes as hex, as toHex produces them, and strips zero bytes after decrypting. The
 * constructor overwrites the IV, key, specs and cipher inherited from CipherConfig.
 */
package com.prirolin.promo;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher extends CipherConfig {
    /**
     * Created on the first getInstance call and reused, so every caller shares one Cipher object.
     */
    private static AesCipher instance = null;
    static char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    // builds the IV and the key and creates the cipher

    private AesCipher() {
        // Sixteen chars are appended, giving the 16-byte IV that CBC mode needs for AES's 128-bit
        // block.
        StringBuilder ivTextBuilder = new StringBuilder();
        ivTextBuilder.append(hexDigits[3]);
        ivTextBuilder.append(hexDigits[2]);
        ivTextBuilder.append(hexDigits[1]);
        ivTextBuilder.append(hexDigits[4]);
        ivTextBuilder.append(hexDigits[5]);
        ivTextBuilder.append(hexDigits[6]);
        ivTextBuilder.append(hexDigits[11]);
        ivTextBuilder.append(hexDigits[10]);
        ivTextBuilder.append(hexDigits[11]);
        ivTextBuilder.append(hexDigits[3]);
        ivTextBuilder.append(hexDigits[11]);
        ivTextBuilder.append(hexDigits[1]);
        ivTextBuilder.append(hexDigits[4]);
        ivTextBuilder.append(hexDigits[5]);
        ivTextBuilder.append(hexDigits[6]);
        ivTextBuilder.append(hexDigits[11]);
        ivText = ivTextBuilder.toString();
        ivTextBuilder.append(hexDigits[8]).append(hexDigits[11]);
        // Also sixteen chars, so getBytes yields a 16-byte key and the cipher runs as AES-128.
        keyText = "" +
                hexDigits[3] +
                hexDigits[2] +
                hexDigits[1] +
                hexDigits[5] +
                hexDigits[1] +
                hexDigits[15] +
                hexDigits[11] +
                hexDigits[13] +
                hexDigits[1] +
                hexDigits[5] +
                hexDigits[1] +
                hexDigits[15] +
                hexDigits[13] +
                hexDigits[11] +
                hexDigits[5] +
                hexDigits[1];

        ivSpec = new IvParameterSpec(ivText.getBytes());
        keySpec = new SecretKeySpec(keyText.getBytes(), "AES");
        try {
            // If the lookup fails the exception is only printed and cipher stays null, so later
            // encrypt or decrypt calls fail inside their catch blocks with a prefixed message.
            cipher = Cipher.getInstance(("A" + "E" + "S" + "/"
                    + "C" + "B" + "C" + "/" + "N" + "o"
                    + "P" + "a" + "d" + "d" + "i" + "n" + "g"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
    }

    public static AesCipher getInstance() {
        if (instance == null) {
            instance = new AesCipher();
        }
        return instance;
    }

    public static String toHex(byte[] src) {
        char[] res = new char[src.length * 2];
        for (int i = 0; i < src.length; i++) {
            // Masking before shifting avoids sign extension: byte 0xFF (-1) gives (0xF0)>>>4 = 15
            // and 0x0F = 15, so "ff" and never a negative index.
            res[i * 2] = hexDigits[(src[i] & 0xF0) >>> 4];
            res[i * 2 + 1] = hexDigits[src[i] & 0x0F];
        }
        return new String(res);
    }

    public static byte[] fromHex(String src) {
        byte[] bytes = null;
        int len;
        // Null or fewer than two chars returns null, and an odd length drops the last char, so
        // "0a1" becomes the single byte 0x0a.
        if (src != null && src.length() >= 2) {
            len = src.length() / 2;
            bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) Integer.parseInt(src.substring(i * 2, i * 2 + 2), 16);
            }
        }
        return bytes;
    }


    /**
     * Appends zero chars up to the next multiple of 16 chars
     * (a full 16 are added when the length already is one).
     *
     * @param text String to pad
     * @return padded String
     */
    private static String padToBlock(String text) {
        // Counts chars, not bytes: 5 chars get 11 zeros to reach 16, and 16 chars get 16 to reach
        // 32. The bytes land on a block boundary that NoPadding accepts only when every char
        // encodes to one byte.
        int padNum = 16 - text.length() % 16;
        for (int i = 0; i < padNum; i++) {
            text += '\0';
        }
        return text;
    }

    public byte[] encrypt(String text) throws Exception {
        if (text == null || text.length() == 0) {
            throw new Exception("Empty string");
        }
        try {
            // Initialising on every call resets the mode and IV state of the shared cipher, so
            // encrypt and decrypt calls can alternate.
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            return cipher.doFinal(padToBlock(text).getBytes());
        } catch (Exception e) {
            // Any failure, including a wrong block length, is rewrapped with an "[en]" prefix and
            // loses its original type.
            throw new Exception(("[en]" + e.getMessage()));
        }
    }

    public byte[] decrypt(String code) {
        try {
            if (code == null || code.length() == 0) {
                // Thrown outside the inner try, so it reaches the caller without the "[de] "
                // prefix.
                throw new Exception("Empty string");
            }
            try {
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
                byte[] decrypted = cipher.doFinal(fromHex(code));
                // cut as many bytes off the end as there are zero bytes
                int zeroCnt = 0;
                // For a 16-byte block decrypted from 5 chars of text plus 11 zeros, zeroCnt is 11
                // and the first 5 bytes are returned.
                if (decrypted.length > 0) {
                    for (int i = decrypted.length - 1; i >= 0; i--) {
                        if (decrypted[i] == '\0') {
                            zeroCnt++;
                        }
                    }
                    if (zeroCnt > 0) {
                        byte[] target = new byte[decrypted.length - zeroCnt];
                        System.arraycopy(decrypted, 0, target, 0, decrypted.length - zeroCnt);
                        return target;
                    }
                }
                return decrypted;
            } catch (Exception e) {
                throw new Exception(("[de] " + e.getMessage()));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at the call site, so decrypt
        // passes checked exceptions out without a throws clause; the return type only lets callers
        // write throw sneakyThrow(t).
        throw (T) thrown;
    }

}
