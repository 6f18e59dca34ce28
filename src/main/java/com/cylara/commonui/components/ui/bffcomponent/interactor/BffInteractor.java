/*
 * Declares the inputs a BFF screen needs to build a page request (config, device info, page id and
 * page params) and the reactive calls that fetch a whole page or one section.
 */
package com.cylara.commonui.components.ui.bffcomponent.interactor;

import com.cylara.commonui.mvvm.interactor.Interactor;
import com.cylara.data.model.api.bff.BffRequest;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.Section;

import io.reactivex.Observable;

import java.util.HashMap;

public interface BffInteractor extends Interactor {
    BffRequest.Variables.OperationName getBffConfig();

    BffRequest.Variables.VariablesType getDeviceInfo();

    String getPageId();

    Page.PageQuery getPageParams();

    Observable<Page> fetchPage();

    Observable<Section> fetchSection(String query, HashMap<String, Object> sectionParams, String id);

}
