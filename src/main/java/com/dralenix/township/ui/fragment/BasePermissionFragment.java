/*
 * Abstract fragment base that keeps a list of required permissions from initPermissions and checks
 * it with a PermissionsChecker created on first use from the host activity. onCreateView must run
 * before either check method, since it fills permissionList.
 */
package com.dralenix.township.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralenix.township.utils.PermissionsChecker;

import java.util.List;

public abstract class BasePermissionFragment extends Fragment {
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    List<String> permissionList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        permissionList = initPermissions();
        return container;
    }

    /**
     * Negates lacksPermissions, so true means the checker finds nothing in permissionList missing.
     */
    public boolean hasAllPermission() {
        if (null==mPermissionsChecker){
            mPermissionsChecker = new PermissionsChecker(getActivity());
        }
        return !mPermissionsChecker.lacksPermissions(permissionList);
    }

    /**
     * 初始化 所需的 权限
     */
    protected abstract List<String> initPermissions();

    /**
     * 检查所有需要的权限
     *
     */
    public void checkPermissions() {
        if (null==mPermissionsChecker){
            mPermissionsChecker = new PermissionsChecker(getActivity());
        }
        // permissionList is replaced by whatever the checker returns, so later hasAllPermission
        // calls test that result rather than the original list.
        permissionList = mPermissionsChecker.checkPermission(permissionList);
        String[] permissions = new String[permissionList.size()];
        permissionList.toArray(permissions);
    }

}
