// Stand-in for Google User Messaging Platform (UMP consent), not served here: see README "Stand-ins (stubs/)".
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
