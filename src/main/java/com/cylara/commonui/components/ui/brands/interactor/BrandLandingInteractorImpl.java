/*
 * Supplies the fixed settings for loading a brand landing page through the shared BFF interactor:
 * an operation name, a variables type and a page query, all constants, plus the brand id as page
 * id. The base class receives the user and search repositories; these overrides only return values
 * and keep no other state.
 */
package com.cylara.commonui.components.ui.brands.interactor;

import app.data.repo.UserRepository;
import app.data.search.cache.SearchRepository;

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractorImpl;
import com.cylara.data.model.api.bff.BffRequest;
import com.cylara.data.model.api.bff.Page;

public class BrandLandingInteractorImpl extends BffInteractorImpl implements BrandLandingInteractor {

		private final String brandId;

		public BrandLandingInteractorImpl(String brandId, UserRepository userRepository, SearchRepository searchRepository){
				super(userRepository, searchRepository);
				this.brandId = brandId;
		}

		@Override
		public BffRequest.Variables.OperationName getBffConfig() {
				return BffRequest.Variables.OperationName.BONANZA_PAGE;
		}

		@Override
		public BffRequest.Variables.VariablesType getDeviceInfo() {
				return BffRequest.Variables.VariablesType.BRAND_LANDING;
		}

		@Override
		public Page.PageQuery getPageParams() {
				return Page.PageQuery.BONANZA;
		}

		/**
		 * Returns the constructor's brand id as the page id, unchanged and including null.
		 */
		@Override
		public String getPageId() {
				return brandId;
		}
}
