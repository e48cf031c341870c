/*
 * The alert action behind the change button of the publish prompt. When tapped, it calls
 * WriteAnnotationDialog.togglePublish with the clicked view and the controls held by its owning
 * listener.
 */
package com.drarorel.android.cajreader;

import android.view.View;

import com.drarorel.android.component.alertcontroller.BGAAlertAction;

class PublishChangeAction implements BGAAlertAction.Delegate {

    public final PublishToggleListener owner;
    public final View view;

    public PublishChangeAction(PublishToggleListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClick() {
        WriteAnnotationDialog.togglePublish(owner.dialog, view,
                owner.publishButton, owner.confirmButton, owner.noteText);
    }

}
