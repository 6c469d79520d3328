package app.util.certificate;

import i6.j_2;

import javax.net.ssl.X509TrustManager;

import w5.h_2;
import w5.n_2;

/**
 * A strategy that cleans a certificate chain for a hostname; one is obtained from a trust manager.
 */
public abstract class CertificateCleaner {
   public static final app.util.certificate.CertificateCleaner.Companion Companion = new app.util.certificate.CertificateCleaner.Companion(null);

   public abstract java.util.List cleanChain(java.util.List chain, String hostname);

   public static final class Companion {
      private Companion() {
         super();
      }

      /**
       * The parameter is ignored; this only forwards to the private constructor.
       */
      public Companion(h_2 marker) {
         this();
      }

      public final CertificateCleaner forTrustManager(X509TrustManager trustManager) {
         n_2.e(trustManager, "trustManager");
         // The cleaner comes entirely from j_2.a; this method adds nothing of its own.
         CertificateCleaner cleaner = j_2.a.g().c(trustManager);
         return cleaner;
      }
   }
}
