// Stand-in for material's bottom sheet as the com.payu screens hold their sheets (R8 name e): a
// BottomSheetDialogFragment, which RoundedCornerBottomSheet is.
package com.google.android.material.bottomsheet;

public class e extends BottomSheetDialogFragment {
}
