package de.zalvenex.eid.card.crypto.keygeneration;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.Mac;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.engines.DESEngine;
import org.bouncycastle.crypto.engines.DESedeEngine;
import org.bouncycastle.crypto.macs.CMac;
import org.bouncycastle.crypto.macs.ISO9797Alg3Mac;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.modes.CBCModeCipher;
import org.bouncycastle.crypto.params.DESParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.util.Pack;

import java.util.Arrays;

/**
 * Symmetric algorithms of PACE, CA and secure messaging (BSI TR-03110-3, A.2.3 and F).
 */
public enum CipherAlgorithm {
  DESede(16, 8), AES128(16, 16), AES192(24, 16), AES256(32, 16);

  public static final int KDF_ENC = 1;
  public static final int KDF_MAC = 2;
  public static final int KDF_PI = 3;

  private final int keyLength;
  private final int blockSize;

  CipherAlgorithm(final int keyLength, final int blockSize) {
    this.keyLength = keyLength;
    this.blockSize = blockSize;
  }

  public int getKeyLength() {
    return keyLength;
  }

  public int getBlockSize() {
    return blockSize;
  }

  /**
   * KDF(K, c) = H(K || c) with a 32-bit counter c; SHA-1 for 3DES and AES-128, SHA-256 for AES-192
   * and AES-256, cut to the key length (3DES keys get odd parity).
   */
  public byte[] deriveKey(final byte[] secret, final int counter) {
    final Digest digest = this == DESede || this == AES128 ? new SHA1Digest() : new SHA256Digest();
    digest.update(secret, 0, secret.length);
    digest.update(Pack.intToBigEndian(counter), 0, 4);
    final byte[] hash = new byte[digest.getDigestSize()];
    digest.doFinal(hash, 0);
    final byte[] key = Arrays.copyOf(hash, keyLength);
    if (this == DESede) {
      DESParameters.setOddParity(key);
    }
    return key;
  }

  public BlockCipher engine() {
    return this == DESede ? new DESedeEngine() : AESEngine.newInstance();
  }

  /** CBC without padding; the data must be block aligned. */
  public byte[] cbc(final boolean encrypt, final byte[] key, final byte[] iv, final byte[] data) {
    final CBCModeCipher cipher = CBCBlockCipher.newInstance(engine());
    cipher.init(encrypt, new ParametersWithIV(new KeyParameter(key), iv));
    final byte[] out = new byte[data.length];
    for (int i = 0; i < data.length; i += blockSize) {
      cipher.processBlock(data, i, out, i);
    }
    return out;
  }

  /** Encrypts one block (ECB), as for the AES secure messaging IV E(K_enc, SSC). */
  public byte[] encryptBlock(final byte[] key, final byte[] block) {
    final BlockCipher cipher = engine();
    cipher.init(true, new KeyParameter(key));
    final byte[] out = new byte[blockSize];
    cipher.processBlock(block, 0, out, 0);
    return out;
  }

  /** 8-byte MAC over the data as given: retail MAC (ISO 9797-1 alg. 3) for 3DES, CMAC for AES. */
  public byte[] mac(final byte[] key, final byte[] data) {
    final Mac mac = this == DESede ? new ISO9797Alg3Mac(new DESEngine()) : new CMac(AESEngine.newInstance(), 64);
    mac.init(new KeyParameter(key));
    mac.update(data, 0, data.length);
    final byte[] out = new byte[mac.getMacSize()];
    mac.doFinal(out, 0);
    return out;
  }

  /** ISO/IEC 7816-4 padding (80 00 ..) to the block size. */
  public byte[] pad(final byte[] data) {
    final byte[] out = Arrays.copyOf(data, (data.length / blockSize + 1) * blockSize);
    out[data.length] = (byte)0x80;
    return out;
  }

  public static byte[] unpad(final byte[] data) {
    int i = data.length - 1;
    while (i >= 0 && data[i] == 0) {
      i--;
    }
    return i >= 0 && data[i] == (byte)0x80 ? Arrays.copyOf(data, i) : data;
  }
}
