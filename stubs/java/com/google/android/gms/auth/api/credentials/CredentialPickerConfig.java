// Stands in for Smart Lock's CredentialPickerConfig: how the picker looks. The stand-in picker
// (HintPickerActivity) shows nothing, so the look is not kept.
package com.google.android.gms.auth.api.credentials;

public final class CredentialPickerConfig {

    public @interface Prompt {
        int SIGN_IN = 3;
    }

    private CredentialPickerConfig() {
    }

    public static class Builder {

        public Builder setPrompt(int prompt) {
            return this;
        }

        public Builder setShowCancelButton(boolean showCancelButton) {
            return this;
        }

        public Builder setShowAddAccountButton(boolean showAddAccountButton) {
            return this;
        }

        public CredentialPickerConfig build() {
            return new CredentialPickerConfig();
        }
    }
}
