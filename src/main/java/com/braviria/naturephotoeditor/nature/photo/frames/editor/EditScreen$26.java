/*
 * Font spinner listener that maps the selected position to one of editScreen's fourteen typefaces,
 * applies it to the preview TextView and records it in editScreen.selectedType.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

public class EditScreen$26 implements AdapterView.OnItemSelectedListener {
    public final EditScreen editScreen;
    public final TextView textView;

    public EditScreen$26(EditScreen editScreen, TextView textView) {
        this.editScreen = editScreen;
        this.textView = textView;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long j) {
        // Position n selects type_(n+1): for example, position 0 gives type_1 and position 13
        // gives type_14, so the spinner's entries must be in the same order as these fields.
        switch (position) {
            case 0:
                // Every case sets the preview and selectedType together, so the two cannot
                // disagree after a selection.
                this.textView.setTypeface(this.editScreen.type_1);
                this.editScreen.selectedType = this.editScreen.type_1;
                return;
            case 1:
                this.textView.setTypeface(this.editScreen.type_2);
                this.editScreen.selectedType = this.editScreen.type_2;
                return;
            case 2:
                this.textView.setTypeface(this.editScreen.type_3);
                this.editScreen.selectedType = this.editScreen.type_3;
                return;
            case 3:
                this.textView.setTypeface(this.editScreen.type_4);
                this.editScreen.selectedType = this.editScreen.type_4;
                return;
            case 4:
                this.textView.setTypeface(this.editScreen.type_5);
                this.editScreen.selectedType = this.editScreen.type_5;
                return;
            case 5:
                this.textView.setTypeface(this.editScreen.type_6);
                this.editScreen.selectedType = this.editScreen.type_6;
                return;
            case 6:
                this.textView.setTypeface(this.editScreen.type_7);
                this.editScreen.selectedType = this.editScreen.type_7;
                return;
            case 7:
                this.textView.setTypeface(this.editScreen.type_8);
                this.editScreen.selectedType = this.editScreen.type_8;
                return;
            case 8:
                this.textView.setTypeface(this.editScreen.type_9);
                this.editScreen.selectedType = this.editScreen.type_9;
                return;
            case 9:
                this.textView.setTypeface(this.editScreen.type_10);
                this.editScreen.selectedType = this.editScreen.type_10;
                return;
            case 10:
                this.textView.setTypeface(this.editScreen.type_11);
                this.editScreen.selectedType = this.editScreen.type_11;
                return;
            case 11:
                this.textView.setTypeface(this.editScreen.type_12);
                this.editScreen.selectedType = this.editScreen.type_12;
                return;
            case 12:
                this.textView.setTypeface(this.editScreen.type_13);
                this.editScreen.selectedType = this.editScreen.type_13;
                return;
            // Position 13 is the last mapped entry, so adding a font needs both a new case here
            // and a matching spinner entry.
            case 13:
                this.textView.setTypeface(this.editScreen.type_14);
                this.editScreen.selectedType = this.editScreen.type_14;
                return;
            // Positions outside 0 to 13 change nothing, and the previous typeface stays on both
            // the preview and selectedType.
            default:
                return;
        }
    }

    /**
     * Clearing the selection keeps the last typeface in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
