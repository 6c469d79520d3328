/*
 * Abstract hook for trimming a presented certificate chain for a hostname, with a static Companion
 * that hands out OkHttp's platform cleaner for a trust manager. Subclasses implement cleanChain.
 * forTrustManager returns okhttp3's CertificateChainCleaner, not an instance of this class.
 */
package app.util.certificate;

import okhttp3.internal.platform.Platform;

import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class CertificateCleaner {
   public static final app.util.certificate.CertificateCleaner.Companion Companion = new app.util.certificate.CertificateCleaner.Companion(null);

   public abstract java.util.List cleanChain(java.util.List chain, String hostname);

   public static final class Companion {
      private Companion() {
         super();
      }

      /**
       * The marker constructor just runs the private one; the static Companion field passes null
       * for the marker.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final okhttp3.internal.tls.CertificateChainCleaner forTrustManager(X509TrustManager trustManager) {
         // A null trustManager fails here, before the platform is asked.
         Intrinsics.checkNotNullParameter(trustManager, "trustManager");
         // The cleaner comes entirely from Platform.Companion; this method adds nothing of its own.
         return Platform.Companion.get().buildCertificateChainCleaner(trustManager);
      }
   }
}
