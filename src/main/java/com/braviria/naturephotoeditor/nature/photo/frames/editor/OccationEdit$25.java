/*
 * Spinner listener for choosing a font. It maps the selected position onto the editor's typeface
 * fields type_1 to type_14, applies that face to the preview text view and records it in
 * selectedType for later use.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

public class OccationEdit$25 implements AdapterView.OnItemSelectedListener {
    public final OccationEdit editor;
    /**
     * Preview view whose typeface follows the spinner, supplied at construction.
     */
    public final TextView textView;

    public OccationEdit$25(final OccationEdit editor, final TextView textView) {
        this.editor = editor;
        this.textView = textView;
    }

    @Override
    public void onItemSelected(final AdapterView<?> adapterView, final View view, final int selectedItemPosition,
                               final long id) {
        // Positions start at 0 and field names start at 1, so position n selects type_(n+1). For
        // example, position 4 selects type_5 and position 13 selects type_14.
        switch (selectedItemPosition) {
            // Any position outside 0 to 13 returns at once, leaving both the preview font and
            // selectedType unchanged.
            default: {
                return;
            }
            case 0: {
                // Each case sets the preview first and then selectedType, so after any handled
                // position the two hold the same Typeface object.
                this.textView.setTypeface(this.editor.type_1);
                this.editor.selectedType = this.editor.type_1;
                break;
            }
            case 1: {
                this.textView.setTypeface(this.editor.type_2);
                this.editor.selectedType = this.editor.type_2;
                break;
            }
            case 2: {
                this.textView.setTypeface(this.editor.type_3);
                this.editor.selectedType = this.editor.type_3;
                break;
            }
            case 3: {
                this.textView.setTypeface(this.editor.type_4);
                this.editor.selectedType = this.editor.type_4;
                break;
            }
            case 4: {
                this.textView.setTypeface(this.editor.type_5);
                this.editor.selectedType = this.editor.type_5;
                break;
            }
            case 5: {
                this.textView.setTypeface(this.editor.type_6);
                this.editor.selectedType = this.editor.type_6;
                break;
            }
            case 6: {
                this.textView.setTypeface(this.editor.type_7);
                this.editor.selectedType = this.editor.type_7;
                break;
            }
            case 7: {
                this.textView.setTypeface(this.editor.type_8);
                this.editor.selectedType = this.editor.type_8;
                break;
            }
            case 8: {
                this.textView.setTypeface(this.editor.type_9);
                this.editor.selectedType = this.editor.type_9;
                break;
            }
            case 9: {
                this.textView.setTypeface(this.editor.type_10);
                this.editor.selectedType = this.editor.type_10;
                break;
            }
            case 10: {
                this.textView.setTypeface(this.editor.type_11);
                this.editor.selectedType = this.editor.type_11;
                break;
            }
            case 11: {
                this.textView.setTypeface(this.editor.type_12);
                this.editor.selectedType = this.editor.type_12;
                break;
            }
            case 12: {
                this.textView.setTypeface(this.editor.type_13);
                this.editor.selectedType = this.editor.type_13;
                break;
            }
            // Position 13 is the last case handled. A spinner entry beyond it needs a new case
            // here and a matching typeface field, or it falls into the default and is ignored.
            case 13: {
                this.textView.setTypeface(this.editor.type_14);
                this.editor.selectedType = this.editor.type_14;
                break;
            }
        }
    }

    /**
     * Clearing the spinner selection does nothing, so the last chosen font stays in selectedType.
     */
    @Override
    public void onNothingSelected(final AdapterView<?> adapterView) {
    }
}
