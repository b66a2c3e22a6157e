/*
 * Holds one PopUpSettingFragment reference, set once in the constructor.
 */
package app.velroria.listeners;

public final class FragmentHolder {
    public final PopUpSettingFragment fragment;

    public FragmentHolder(PopUpSettingFragment fragment) {
        this.fragment = fragment;
    }
}
