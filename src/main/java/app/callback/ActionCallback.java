package app.callback;

/**
 * Outcomes that the main screen answers with a dialog (see MainActivity.setCallback).
 */
public enum ActionCallback {
    SUCCESSFUL_ACTIVATION,
    FAILED_ACTIVATION,
    CUSTOMER_SERVICE,
    CHANGE_TO_EPASS,
    CONFIRM_CHANGE_TO_EPASS,
    SUCCESSFUL_CHANGE_TO_EPASS,
    NO_VALID_CONTRACT
}
