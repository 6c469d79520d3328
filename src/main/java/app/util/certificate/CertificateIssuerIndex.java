/*
 * Indexes trusted CA certificates by subject so that a certificate's issuer can be found by name
 * and then confirmed by signature. The constructor groups the certificates into sets keyed by
 * subject principal. findByIssuerAndSignature looks up the set for a certificate's issuer and
 * returns the first member whose public key verifies it. Two indexes are equal when their maps
 * hold the same groups, and hashCode follows the same map.
 */
package app.util.certificate;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

public final class CertificateIssuerIndex implements okhttp3.internal.tls.TrustRootIndex {
   /**
    * Keyed by X500Principal. Each value is a LinkedHashSet, so a duplicate certificate is stored
    * once and candidates are tried in the order given.
    */
   private final Map issuersByPrincipal;

   /**
    * An empty array yields an empty index, and findByIssuerAndSignature then always returns null.
    */
   public CertificateIssuerIndex(X509Certificate... caCerts) {
      super();
      Intrinsics.checkNotNullParameter(caCerts, "caCerts");
      // CA certificates grouped by their subject
      LinkedHashMap<X500Principal, Set<X509Certificate>> certsBySubject = new LinkedHashMap<X500Principal, Set<X509Certificate>>();
      int count = caCerts.length;

      for (int i = 0; i < count; i++) {
         X509Certificate caCert = caCerts[i];
         X500Principal subject = caCert.getSubjectX500Principal();
         Intrinsics.checkNotNullExpressionValue(subject, "caCert.subjectX500Principal");
         // Two certificates with the same subject end up in one set under that subject, in
         // argument order.
         Object existing = certsBySubject.get(subject);
         Object certs = existing;
         if (existing == null) {
            LinkedHashSet created = new LinkedHashSet();
            certsBySubject.put(subject, created);
            certs = created;
         }

         ((Set) certs).add(caCert);
      }

      this.issuersByPrincipal = certsBySubject;
   }

   @Override
   public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
      Intrinsics.checkNotNullParameter(cert, "cert");
      X500Principal issuerPrincipal = cert.getIssuerX500Principal();
      Set<X509Certificate> candidates = (Set<X509Certificate>)this.issuersByPrincipal.get(issuerPrincipal);
      // Stays null when no candidate verifies the signature.
      Object issuer = null;
      if (candidates == null) {
         return null;
      }
      else {
         Iterator<X509Certificate> iterator = candidates.iterator();

         // first candidate whose public key verifies the certificate's signature
         while (iterator.hasNext()) {
            X509Certificate candidate = iterator.next();
            Certificate signer = candidate;

            // verify throws when the key doesn't match or verification fails, and the catch turns
            // that into trying the next candidate. break runs only after a success.
            try {
               cert.verify(signer.getPublicKey());
               issuer = candidate;
            }
            catch (Exception e) {
               continue;
            }
            break;
         }

         return (X509Certificate)issuer;
      }
   }

   @Override
   public boolean equals(Object other) {
      boolean equal;
      boolean result;
      label25: {
         if (other != this) {
            // Equality compares only the maps, so two indexes built from the same certificates in
            // a different order are still equal.
            if (other instanceof CertificateIssuerIndex && Intrinsics.areEqual(((CertificateIssuerIndex)other).issuersByPrincipal, this.issuersByPrincipal)) {
               result = true;
               break label25;
            }

            equal = false;
         }
         else {
            equal = true;
         }

         result = equal;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Hashes the same map that equals compares, so equal indexes get equal hash codes.
      return this.issuersByPrincipal.hashCode();
   }
}
