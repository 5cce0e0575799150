/*
 * verifyPurchase has three outcomes: false when the signed data, the key or the signature is
 * empty; an IOException when the stored key cannot be decoded into an RSA public key; and
 * otherwise the result of an SHA1withRSA check of signedData against the Base64-decoded signature.
 */
package prompts;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks a purchase's signature with the app's RSA public key from the store console.
 */
public final class PurchaseVerifier {
    /**
     * The app's Base64-encoded X.509 RSA public key. The first commit holds none, so every purchase is refused.
     */
    public static final String BASE_64_ENCODED_PUBLIC_KEY = "";

    public static boolean verifyPurchase(String signedData, String signature) throws IOException {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(BASE_64_ENCODED_PUBLIC_KEY) || TextUtils.isEmpty(signature)) {
            Log.w("PurchaseVerifier", "Purchase verification failed: missing data.");
            return false;
        }
        final PublicKey key;
        try {
            key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(BASE_64_ENCODED_PUBLIC_KEY, Base64.DEFAULT)));
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | IllegalArgumentException e) {
            throw new IOException("Invalid public key: " + e);
        }
        try {
            final Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // getBytes uses the platform default charset, so these bytes must match the ones that
            // were signed.
            verifier.update(signedData.getBytes());
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException | IllegalArgumentException e) {
            Log.w("PurchaseVerifier", "Signature verification failed: " + e);
            return false;
        }
    }
}
