package popup

// The service a pop-up card window belongs to (PopupManager).
interface PopupHost
