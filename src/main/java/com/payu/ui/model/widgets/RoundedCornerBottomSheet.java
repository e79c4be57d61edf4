package com.payu.ui.model.widgets;

// Placeholder of a checkout class (R8 name RoundedCornerBottomSheet) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class RoundedCornerBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
}
