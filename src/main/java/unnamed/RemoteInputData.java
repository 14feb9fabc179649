package unnamed;

import android.app.RemoteInput;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

/** Remote input object. */
public final class RemoteInputData {

  public final String resultKey;
  public final CharSequence label;
  public final CharSequence[] choices;
  public final boolean allowFreeFormInput;
  public final Bundle extras;
  public final Set<String> allowedDataTypes;
  public final int editChoicesMode;

  /**
   * Fields are stored as passed, not copied. build() hands over the builder's own extras and set,
   * so later builder edits show in instances already built.
   */
  public RemoteInputData(
      String resultKey,
      CharSequence label,
      CharSequence[] choices,
      boolean allowFreeFormInput,
      int editChoicesMode,
      Bundle extras,
      Set<String> allowedDataTypes) {
    this.resultKey = resultKey;
    this.label = label;
    this.choices = choices;
    this.allowFreeFormInput = allowFreeFormInput;
    this.editChoicesMode = editChoicesMode;
    this.extras = extras;
    this.allowedDataTypes = allowedDataTypes;

    // mode 2 lets the user edit a choice before sending, which needs free-form input
    if (getEditChoicesMode() == 2 && !getAllowFreeFormInput()) {
      throw new IllegalArgumentException(
          "setEditChoicesBeforeSending requires setAllowFreeFormInput");
    }
  }

  public static RemoteInput toRemoteInput(RemoteInputData remoteInput) {
    return RemoteInputData.Api20Compat.buildRemoteInput(remoteInput);
  }

  public static RemoteInput[] toRemoteInputs(RemoteInputData[] remoteInputs) {
    // A null array maps to null. A null element throws in buildRemoteInput.
    if (remoteInputs == null) {
      return null;
    }
    // The output has the same length and order as the input.
    RemoteInput[] remoteInputsCompat = new RemoteInput[remoteInputs.length];
    for (int i = 0; i < remoteInputs.length; i++) {
      remoteInputsCompat[i] = toRemoteInput(remoteInputs[i]);
    }
    return remoteInputsCompat;
  }

  public static Bundle getResultsFromIntent(Intent intent) {
    return RemoteInputData.Api20Compat.getResultsFromIntent(intent);
  }

  /** Returns the unique key for the results bundle. */
  public String getResultKey() {
    return resultKey;
  }

  /** Returns the user visible label. */
  public CharSequence getLabel() {
    return label;
  }

  /** Returns the list of suggested choices. */
  public CharSequence[] getChoices() {
    return choices;
  }

  /** Returns whether the user is allowed to enter free-form input. */
  public boolean getAllowFreeFormInput() {
    return allowFreeFormInput;
  }

  /** Returns a bundle that can contain additional extra data. */
  public Bundle getExtras() {
    return extras;
  }

  /** Returns a set of the MIME types accepted in the IME. */
  public Set<String> getAllowedDataTypes() {
    return allowedDataTypes;
  }

  /** Returns the mode for whether users can edit choices before sending a RemoteInput. */
  public int getEditChoicesMode() {
    return editChoicesMode;
  }

  /** Returns whether this is Data-only input. */
  public boolean isDataOnlyInput() {
    // Data-only means no free-form text, no choices, and at least one allowed MIME type.
    return !getAllowFreeFormInput()
        && (getChoices() == null || getChoices().length == 0)
        && getAllowedDataTypes() != null
        && !getAllowedDataTypes().isEmpty();
  }

  public static final class Builder {
    public final String resultKey;
    public CharSequence label;
    public CharSequence[] choices;
    public final Set<String> allowedDataTypes = new HashSet<>();
    public final Bundle extras = new Bundle();
    /**
     * editChoicesMode has no builder setter. Unless the field is assigned directly, built
     * instances use mode 0 and pass the constructor check.
     */
    public boolean allowFreeFormInput = true;
    public int editChoicesMode = 0;

    /** Constructor specifying the key for the results. */
    public Builder(String resultKey) {
      // The key is rejected here already, before any other setter runs.
      if (resultKey == null) {
        throw new IllegalArgumentException("Result key can't be null");
      }
      this.resultKey = resultKey;
    }

    /** Sets the user visible label. */
    public Builder setLabel2(CharSequence label) {
      this.label = label;
      return this;
    }

    /** Sets the user visible choices. */
    public Builder setChoices2(CharSequence[] choices) {
      this.choices = choices;
      return this;
    }

    /**
     * Allows the user to provide free-form input which is not included in the list of suggested
     * choices. Enabled by default.
     */
    public Builder setAllowFreeFormInput2(boolean allowFreeFormInput) {
      this.allowFreeFormInput = allowFreeFormInput;
      return this;
    }

    /** Adds or removes an acceptable MIME type for this RemoteInput. */
    public Builder setAllowDataType(String mimeType, boolean allow) {
      if (allow) {
        // Adding a type twice keeps one entry, and removing an absent type does nothing.
        allowedDataTypes.add(mimeType);
      } else {
        allowedDataTypes.remove(mimeType);
      }

      return this;
    }

    /** Builds a {@link RemoteInputData} instance using the values set in this builder. */
    public RemoteInputData build() {
      return new RemoteInputData(
          resultKey,
          label,
          choices,
          allowFreeFormInput,
          editChoicesMode,
          extras,
          allowedDataTypes);
    }
  }

  /** Builds platform {@link RemoteInput} objects. */
  public static class Api20Compat {
    public static RemoteInput buildRemoteInput(RemoteInputData remoteInput) {
      RemoteInput.Builder builder =
          new RemoteInput.Builder(remoteInput.getResultKey())
              .setLabel(remoteInput.getLabel())
              .setChoices(remoteInput.getChoices())
              .setAllowFreeFormInput(remoteInput.getAllowFreeFormInput())
              .addExtras(remoteInput.getExtras());

      // Allowed data types reach the platform builder only on API 26 and later. On older versions
      // they are dropped.
      if (Build.VERSION.SDK_INT >= 26) {
        Set<String> allowedDataTypes = remoteInput.getAllowedDataTypes();
        if (allowedDataTypes != null) {
          for (String type : allowedDataTypes) {
            Api26Compat.setAllowDataType(builder, type, true);
          }
        }
      }
      // The edit-choices mode is passed only on API 29 and later. Earlier versions never receive
      // it.
      if (Build.VERSION.SDK_INT >= 29) {
        Api29Compat.setEditChoicesBeforeSending(builder, remoteInput.getEditChoicesMode());
      }
      return builder.build();
    }

    public static Bundle getResultsFromIntent(Intent intent) {
      return RemoteInput.getResultsFromIntent(intent);
    }
  }

  /** SDK 26 operations. */
  public static class Api26Compat {
    public static RemoteInput.Builder setAllowDataType(
        RemoteInput.Builder builder, String mimeType, boolean allow) {
      return builder.setAllowDataType(mimeType, allow);
    }
  }

  public static class Api29Compat {
    public static RemoteInput.Builder setEditChoicesBeforeSending(
        RemoteInput.Builder builder, int editChoicesBeforeSendingMode) {
      return builder.setEditChoicesBeforeSending(editChoicesBeforeSendingMode);
    }
  }
}
