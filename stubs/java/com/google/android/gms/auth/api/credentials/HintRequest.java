// Stands in for Smart Lock's HintRequest: which kinds of identifier the hint picker offers.
package com.google.android.gms.auth.api.credentials;

public final class HintRequest {

    final boolean emailAddressIdentifierSupported;
    final boolean phoneNumberIdentifierSupported;

    private HintRequest(boolean emailAddressIdentifierSupported, boolean phoneNumberIdentifierSupported) {
        this.emailAddressIdentifierSupported = emailAddressIdentifierSupported;
        this.phoneNumberIdentifierSupported = phoneNumberIdentifierSupported;
    }

    public static final class Builder {

        private boolean emailAddressIdentifierSupported;
        private boolean phoneNumberIdentifierSupported;

        /**
         * This stub ignores the config, unlike Play services, which keeps it to set how the hint
         * picker looks.
         */
        public Builder setHintPickerConfig(CredentialPickerConfig config) {
            return this;
        }

        public Builder setEmailAddressIdentifierSupported(boolean supported) {
            emailAddressIdentifierSupported = supported;
            return this;
        }

        public Builder setPhoneNumberIdentifierSupported(boolean supported) {
            phoneNumberIdentifierSupported = supported;
            return this;
        }

        public HintRequest build() {
            return new HintRequest(emailAddressIdentifierSupported, phoneNumberIdentifierSupported);
        }
    }
}
