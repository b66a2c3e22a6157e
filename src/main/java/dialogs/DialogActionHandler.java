package dialogs;

// The two buttons of a message dialog (checkout.DialogActionClickListener): close, or its action.
public interface DialogActionHandler {
    void close();

    void onAction();
}
