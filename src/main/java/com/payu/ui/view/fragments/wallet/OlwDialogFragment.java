package com.payu.ui.view.fragments.wallet;

// Placeholder of a checkout class (R8 name OlwDialogFragment) that only a branch of a merged dispatcher that no job
// reaches uses; members as those branches call them.
public class OlwDialogFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
}
