package com.prirolin.promo;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherConfig {
    protected String ivText = "fedcba9876543210";
    protected String keyText = "0123456789abcdef";
    protected IvParameterSpec ivSpec;
    protected SecretKeySpec keySpec;
    // AES/CBC/NoPadding cipher; zero padding is added by hand
    protected Cipher cipher;
}
