package com.cyrotor.kdd.ui.widget;

/**
 * Lets the user pick a sex; the choice goes to the screen as "男" or "女".
 */
public class ChangeSexDialog extends BottomMenuDialog {

    private IChangeSex listener;

    public ChangeSexDialog(IChangeSex listener) {
        this.listener = listener;
    }

    public ChangeSexDialog() {
    }

    @Override
    protected String[] getItems() {
        return new String[]{"男", "女"};
    }

    @Override
    protected void onItemClick(int index, String item) {
        if (listener != null) {
            listener.onChangeSex(item);
        }
    }
}
