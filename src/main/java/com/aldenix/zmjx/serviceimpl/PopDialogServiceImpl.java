/*
 * Popup-dialog service whose disablePopup always returns false, so popups are never switched off
 * through it.
 */
package com.aldenix.zmjx.serviceimpl;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.aldenix.zmjx.business.ui.dialog.PopDialogService;

@Service
public class PopDialogServiceImpl implements PopDialogService, IService {

    @Override
    public boolean disablePopup() {
        return false;
    }
}
