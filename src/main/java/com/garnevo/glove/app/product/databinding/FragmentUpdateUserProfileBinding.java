/*
 * Wraps the view tree of the fragment_update_user_profile layout in one object whose final fields
 * point straight at 36 of its views, so callers never repeat id lookups. Either inflate method
 * builds the tree from the layout resource, optionally adds it to a parent, and hands the root to
 * bind; bind can also be called on a tree that already exists. bind finds each view by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find, so an instance
 * only exists when every view was found. The root is kept privately and returned by getRoot.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

/**
 * Instances can only be made through bind, directly or via inflate, because the constructor is
 * private; every reference it holds is final, so a binding stays tied to the one view tree it was
 * built from.
 */
public final class FragmentUpdateUserProfileBinding implements ViewBinding {
    /**
     * The same view object that was passed to bind, cast to ConstraintLayout there, so the
     * layout's root element must be a ConstraintLayout; it is read only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is set exactly once, from the lookup of its matching id in bind;
     * field names differ from ids in case and underscores, as with this field and
     * R.id.address_input_error_iv, so search bind by id when a layout id is renamed.
     */
    @NonNull
    public final ImageView addressInputErrorIv;
    @NonNull
    public final Button btnUpdateUserProfile;
    @NonNull
    public final ImageView disabilityCardNumberInputErrorIv;
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etDisabilityCardNumber;
    @NonNull
    public final EditText etGraduateSchool;
    @NonNull
    public final EditText etGuardian1Address;
    @NonNull
    public final EditText etGuardian1PhoneNumber;
    @NonNull
    public final EditText etGuardian1RealName;
    @NonNull
    public final EditText etGuardian2Address;
    @NonNull
    public final EditText etGuardian2PhoneNumber;
    @NonNull
    public final EditText etGuardian2RealName;
    @NonNull
    public final EditText etIdCardNumber;
    @NonNull
    public final EditText etNation;
    @NonNull
    public final EditText etRealName;
    @NonNull
    public final FrameLayout flActions;
    @NonNull
    public final ImageView graduateSchoolInputErrorIv;
    @NonNull
    public final ImageView guardian1AddressInputErrorIv;
    @NonNull
    public final ImageView guardian1PhoneNumberInputErrorIv;
    @NonNull
    public final ImageView guardian1RealNameInputErrorIv;
    @NonNull
    public final ImageView guardian2AddressInputErrorIv;
    @NonNull
    public final ImageView guardian2PhoneNumberInputErrorIv;
    @NonNull
    public final ImageView guardian2RealNameInputErrorIv;
    @NonNull
    public final ImageView idCardNumberInputErrorIv;
    @NonNull
    public final LinearLayout llEmergencyContactContainer;
    @NonNull
    public final ImageView nameInputErrorIv;
    @NonNull
    public final ImageView nationInputErrorIv;
    @NonNull
    public final NestedScrollView nsvMain;
    @NonNull
    public final Spinner spinnerEducationBackground;
    @NonNull
    public final Spinner spinnerGuardian1IsHearingPeople;
    @NonNull
    public final Spinner spinnerGuardian2IsHearingPeople;
    /**
     * The ids top_bar and top_bar_title are also looked up by the validate-libraries binding;
     * there is no clash, because each bind searches only the tree it is given.
     */
    @NonNull
    public final ConstraintLayout topBar;
    @NonNull
    public final ImageButton topBarBackIb;
    @NonNull
    public final TextView topBarTitle;
    @NonNull
    public final TextView tvEmergencyContactOnlyForBindGloveTips;
    @NonNull
    public final TextView txtPhoneNumber;

    private FragmentUpdateUserProfileBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ImageView addressInputErrorIv,
                                             @NonNull Button btnUpdateUserProfile,
                                             @NonNull ImageView disabilityCardNumberInputErrorIv,
                                             @NonNull EditText etAddress,
                                             @NonNull EditText etDisabilityCardNumber,
                                             @NonNull EditText etGraduateSchool,
                                             @NonNull EditText etGuardian1Address,
                                             @NonNull EditText etGuardian1PhoneNumber,
                                             @NonNull EditText etGuardian1RealName,
                                             @NonNull EditText etGuardian2Address,
                                             @NonNull EditText etGuardian2PhoneNumber,
                                             @NonNull EditText etGuardian2RealName,
                                             @NonNull EditText etIdCardNumber,
                                             @NonNull EditText etNation,
                                             @NonNull EditText etRealName,
                                             @NonNull FrameLayout flActions,
                                             @NonNull ImageView graduateSchoolInputErrorIv,
                                             @NonNull ImageView guardian1AddressInputErrorIv,
                                             @NonNull ImageView guardian1PhoneNumberInputErrorIv,
                                             @NonNull ImageView guardian1RealNameInputErrorIv,
                                             @NonNull ImageView guardian2AddressInputErrorIv,
                                             @NonNull ImageView guardian2PhoneNumberInputErrorIv,
                                             @NonNull ImageView guardian2RealNameInputErrorIv,
                                             @NonNull ImageView idCardNumberInputErrorIv,
                                             @NonNull LinearLayout llEmergencyContactContainer,
                                             @NonNull ImageView nameInputErrorIv,
                                             @NonNull ImageView nationInputErrorIv,
                                             @NonNull NestedScrollView nsvMain,
                                             @NonNull Spinner spinnerEducationBackground,
                                             @NonNull Spinner spinnerGuardian1IsHearingPeople,
                                             @NonNull Spinner spinnerGuardian2IsHearingPeople,
                                             @NonNull ConstraintLayout topBar,
                                             @NonNull ImageButton topBarBackIb,
                                             @NonNull TextView topBarTitle,
                                             @NonNull TextView tvEmergencyContactOnlyForBindGloveTips,
                                             @NonNull TextView txtPhoneNumber) {
        // Every parameter is stored as given; no view is checked or changed here, since bind has
        // already rejected nulls.
        this.rootView = rootView;
        this.addressInputErrorIv = addressInputErrorIv;
        this.btnUpdateUserProfile = btnUpdateUserProfile;
        this.disabilityCardNumberInputErrorIv = disabilityCardNumberInputErrorIv;
        this.etAddress = etAddress;
        this.etDisabilityCardNumber = etDisabilityCardNumber;
        this.etGraduateSchool = etGraduateSchool;
        this.etGuardian1Address = etGuardian1Address;
        this.etGuardian1PhoneNumber = etGuardian1PhoneNumber;
        this.etGuardian1RealName = etGuardian1RealName;
        this.etGuardian2Address = etGuardian2Address;
        this.etGuardian2PhoneNumber = etGuardian2PhoneNumber;
        this.etGuardian2RealName = etGuardian2RealName;
        this.etIdCardNumber = etIdCardNumber;
        this.etNation = etNation;
        this.etRealName = etRealName;
        this.flActions = flActions;
        this.graduateSchoolInputErrorIv = graduateSchoolInputErrorIv;
        this.guardian1AddressInputErrorIv = guardian1AddressInputErrorIv;
        this.guardian1PhoneNumberInputErrorIv = guardian1PhoneNumberInputErrorIv;
        this.guardian1RealNameInputErrorIv = guardian1RealNameInputErrorIv;
        this.guardian2AddressInputErrorIv = guardian2AddressInputErrorIv;
        this.guardian2PhoneNumberInputErrorIv = guardian2PhoneNumberInputErrorIv;
        this.guardian2RealNameInputErrorIv = guardian2RealNameInputErrorIv;
        this.idCardNumberInputErrorIv = idCardNumberInputErrorIv;
        this.llEmergencyContactContainer = llEmergencyContactContainer;
        this.nameInputErrorIv = nameInputErrorIv;
        this.nationInputErrorIv = nationInputErrorIv;
        this.nsvMain = nsvMain;
        this.spinnerEducationBackground = spinnerEducationBackground;
        this.spinnerGuardian1IsHearingPeople = spinnerGuardian1IsHearingPeople;
        this.spinnerGuardian2IsHearingPeople = spinnerGuardian2IsHearingPeople;
        this.topBar = topBar;
        this.topBarBackIb = topBarBackIb;
        this.topBarTitle = topBarTitle;
        this.tvEmergencyContactOnlyForBindGloveTips = tvEmergencyContactOnlyForBindGloveTips;
        this.txtPhoneNumber = txtPhoneNumber;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching. With a null parent the inflater has nothing to
     * build layout params from, so the root's layout_ attributes are not applied until the caller
     * adds the view somewhere.
     */
    @NonNull
    public static FragmentUpdateUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with attachToParent true and a null
     * parent, the addView call throws a NullPointerException.
     */
    @NonNull
    public static FragmentUpdateUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Inflating with attach set to false even when the caller asks to attach keeps the
        // layout's own root as the returned view, because inflating with attach true returns the
        // parent instead; the parent is still passed so the root's layout params are built for it.
        View view = inflater.inflate(R.layout.fragment_update_user_profile, parent, false);
        // Adding the view by hand here gives the same result as inflating with attach true, while
        // bind still receives the layout root.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after the view is attached, so a missing id throws while the view is already
        // inside parent.
        return bind(view);
    }

    /**
     * Looks up every required view in a fixed order and throws on the first one missing, so at
     * most one id is ever reported. Example: if etNation were absent, the thirteen lookups before
     * it succeed, the fourteenth returns null, and the message reads "Missing required view with
     * ID: " followed by the full resource name ending in ":id/etNation"; the views after it are
     * never searched.
     */
    @NonNull
    public static FragmentUpdateUserProfileBinding bind(@NonNull View view) {
        // Reused for every lookup so each error message names exactly the id that was just
        // searched.
        int id;

        id = R.id.address_input_error_iv;
        // findViewById checks the view itself and then its descendants, and its generic result is
        // cast to the declared type, so a view with this id but a different class fails with a
        // ClassCastException rather than the NullPointerException below.
        ImageView addressInputErrorIv = view.findViewById(id);
        if (addressInputErrorIv == null) {
            // getResourceName turns the integer id into its package:type/entry form, making the
            // message readable; the view's own Resources are used because they are the ones the id
            // was resolved against.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.btnUpdateUserProfile;
        Button btnUpdateUserProfile = view.findViewById(id);
        if (btnUpdateUserProfile == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.disabilityCardNumber_input_error_iv;
        ImageView disabilityCardNumberInputErrorIv = view.findViewById(id);
        if (disabilityCardNumberInputErrorIv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.etAddress;
        EditText etAddress = view.findViewById(id);
        if (etAddress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.etDisabilityCardNumber;
        EditText etDisabilityCardNumber = view.findViewById(id);
        if (etDisabilityCardNumber == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.etGraduateSchool;
        EditText etGraduateSchool = view.findViewById(id);
        if (etGraduateSchool == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.etGuardian1Address;
        EditText etGuardian1Address = view.findViewById(id);
        if (etGuardian1Address == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.etGuardian1PhoneNumber;
        EditText etGuardian1PhoneNumber = view.findViewById(id);
        if (etGuardian1PhoneNumber == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.etGuardian1RealName;
        EditText etGuardian1RealName = view.findViewById(id);
        if (etGuardian1RealName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.etGuardian2Address;
        EditText etGuardian2Address = view.findViewById(id);
        if (etGuardian2Address == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.etGuardian2PhoneNumber;
        EditText etGuardian2PhoneNumber = view.findViewById(id);
        if (etGuardian2PhoneNumber == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.etGuardian2RealName;
        EditText etGuardian2RealName = view.findViewById(id);
        if (etGuardian2RealName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.etIdCardNumber;
        EditText etIdCardNumber = view.findViewById(id);
        if (etIdCardNumber == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.etNation;
        EditText etNation = view.findViewById(id);
        if (etNation == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.etRealName;
        EditText etRealName = view.findViewById(id);
        if (etRealName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The FrameLayout, LinearLayout, NestedScrollView, Spinner and ConstraintLayout lookups
        // from here on follow the same pattern, so a view whose class changes in the layout also
        // needs its declared type changed here, in the field and in the constructor.
        id = R.id.flActions;
        FrameLayout flActions = view.findViewById(id);
        if (flActions == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.graduateSchool_input_error_iv;
        ImageView graduateSchoolInputErrorIv = view.findViewById(id);
        if (graduateSchoolInputErrorIv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.guardian1Address_input_error_iv;
        ImageView guardian1AddressInputErrorIv = view.findViewById(id);
        if (guardian1AddressInputErrorIv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.guardian1PhoneNumber_input_error_iv;
        ImageView guardian1PhoneNumberInputErrorIv = view.findViewById(id);
        if (guardian1PhoneNumberInputErrorIv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.guardian1RealName_input_error_iv;
        ImageView guardian1RealNameInputErrorIv = view.findViewById(id);
        if (guardian1RealNameInputErrorIv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.guardian2Address_input_error_iv;
        ImageView guardian2AddressInputErrorIv = view.findViewById(id);
        if (guardian2AddressInputErrorIv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.guardian2PhoneNumber_input_error_iv;
        ImageView guardian2PhoneNumberInputErrorIv = view.findViewById(id);
        if (guardian2PhoneNumberInputErrorIv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.guardian2RealName_input_error_iv;
        ImageView guardian2RealNameInputErrorIv = view.findViewById(id);
        if (guardian2RealNameInputErrorIv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.idCardNumber_input_error_iv;
        ImageView idCardNumberInputErrorIv = view.findViewById(id);
        if (idCardNumberInputErrorIv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.llEmergencyContactContainer;
        LinearLayout llEmergencyContactContainer = view.findViewById(id);
        if (llEmergencyContactContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.name_input_error_iv;
        ImageView nameInputErrorIv = view.findViewById(id);
        if (nameInputErrorIv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.nation_input_error_iv;
        ImageView nationInputErrorIv = view.findViewById(id);
        if (nationInputErrorIv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.nsvMain;
        NestedScrollView nsvMain = view.findViewById(id);
        if (nsvMain == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.spinnerEducationBackground;
        Spinner spinnerEducationBackground = view.findViewById(id);
        if (spinnerEducationBackground == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.spinnerGuardian1IsHearingPeople;
        Spinner spinnerGuardian1IsHearingPeople = view.findViewById(id);
        if (spinnerGuardian1IsHearingPeople == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.spinnerGuardian2IsHearingPeople;
        Spinner spinnerGuardian2IsHearingPeople = view.findViewById(id);
        if (spinnerGuardian2IsHearingPeople == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // Same id as in the validate-libraries binding; only this tree is searched, so the two
        // never interfere.
        id = R.id.top_bar;
        ConstraintLayout topBar = view.findViewById(id);
        if (topBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.top_bar_back_ib;
        ImageButton topBarBackIb = view.findViewById(id);
        if (topBarBackIb == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.top_bar_title;
        TextView topBarTitle = view.findViewById(id);
        if (topBarTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tvEmergencyContactOnlyForBindGloveTips;
        TextView tvEmergencyContactOnlyForBindGloveTips = view.findViewById(id);
        if (tvEmergencyContactOnlyForBindGloveTips == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // Last lookup; once it passes, every local view reference is non-null and the constructor
        // call below cannot receive a null.
        id = R.id.txtPhoneNumber;
        TextView txtPhoneNumber = view.findViewById(id);
        if (txtPhoneNumber == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The root is cast to ConstraintLayout here, so binding a tree whose root is another class
        // throws a ClassCastException after all lookups have succeeded; arguments must stay in
        // constructor parameter order.
        return new FragmentUpdateUserProfileBinding((ConstraintLayout) view,
                addressInputErrorIv,
                btnUpdateUserProfile,
                disabilityCardNumberInputErrorIv,
                etAddress,
                etDisabilityCardNumber,
                etGraduateSchool,
                etGuardian1Address,
                etGuardian1PhoneNumber,
                etGuardian1RealName,
                etGuardian2Address,
                etGuardian2PhoneNumber,
                etGuardian2RealName,
                etIdCardNumber,
                etNation,
                etRealName,
                flActions,
                graduateSchoolInputErrorIv,
                guardian1AddressInputErrorIv,
                guardian1PhoneNumberInputErrorIv,
                guardian1RealNameInputErrorIv,
                guardian2AddressInputErrorIv,
                guardian2PhoneNumberInputErrorIv,
                guardian2RealNameInputErrorIv,
                idCardNumberInputErrorIv,
                llEmergencyContactContainer,
                nameInputErrorIv,
                nationInputErrorIv,
                nsvMain,
                spinnerEducationBackground,
                spinnerGuardian1IsHearingPeople,
                spinnerGuardian2IsHearingPeople,
                topBar,
                topBarBackIb,
                topBarTitle,
                tvEmergencyContactOnlyForBindGloveTips,
                txtPhoneNumber);
    }
}
