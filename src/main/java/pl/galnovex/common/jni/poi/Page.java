/*
 * Ties the native page IDs used by the search dialogs to Java constants and gives each page its
 * search input settings. Each constant stores its ID, and fromNativeID turns an ID back into a
 * constant. The base methods supply defaults: a hint of 0, a fixed input type and IME options, an
 * empty text filter, and false for every availability flag. Only some constants override these,
 * for example CityPage, which turns on postcode filtering and address search. isFrequentItemsPage
 * and isSummary group pages by their IDs.
 */
package pl.galnovex.common.jni.poi;

import pl.galnovex.automapa.R;

public enum Page {

	DlgStart(0),
	FrequentAddressesPage(1) {
		public int getFilteringHint() {
			return R.string.s_ctl_street;
		}
	},
	AddressesSearchPage(2) {
		public int getFilteringHint() {
			return R.string.s_ctl_street;
		}
	},
	CityPage(3) {
		public int getFilteringHint() {
			return R.string.s_ctl_city;
		}

		public boolean isPostCodesFilteringAvailable() {
			return true;
		}

		public boolean isAddressesSearchAvailable() {
			return true;
		}
	},

	CountryPage(4) {
		public int getFilteringHint() {
			return R.string.s_ctl_country;
		}
	},
	FrequentCountriesPage(5) {
		public int getFilteringHint() {
			return R.string.s_ctl_country;
		}
	},
	FrequentCitiesPage(6) {
		public int getFilteringHint() {
			return R.string.s_ctl_city;
		}

		public boolean isPostCodesFilteringAvailable() {
			return true;
		}
	},
	StreetNumberPage(7) {
		public int getFilteringHint() {
			return R.string.s_ctl_housenr;
		}

		public boolean isCrossesSearchAvailable() {
			return true;
		}

		// Only StreetNumberPage overrides the input type; every other page gets the base value.
		public int getInputType() {
			return 524466;
		}
	},
	CrossesPage(8) {
		public int getFilteringHint() {
			return R.string.s_cross_short;
		}

		public boolean isAddressesSearchAvailable() {
			return true;
		}
	},
	CategoriesHierarchyPage(9),
	CategoriesPage(11),
	PoiPage(12) {
		public boolean isSearchMoreButtonAvailable() {
			return true;
		}
	},
	PageTwo(13),
	PageThree(14),
	PostCodesPage(15) {
		public int getFilteringHint() {
			return R.string.s_postcode_short;
		}

		public boolean isCitiesSearchAvailable() {
			return true;
		}

		// Both postcode pages return the same filter of digits, hyphen and space, so change them
		// together.
		public String getImeTextFilter() {
			return "0123456789- ";
		}
	},
	FrequentPostCodesPage(16) {
		public int getFilteringHint() {
			return R.string.s_postcode_short;
		}

		public boolean isCitiesSearchAvailable() {
			return true;
		}

		public String getImeTextFilter() {
			return "0123456789- ";
		}
	},
	SummaryPage(17),
	MultiFindPage(18),
	POISearchOptionsPage(19),
	NullPage(101);

	public final int nativePageID;

	/**
	 * Scans values() in order. IDs are not contiguous: there is no 10, and NullPage is 101. So
	 * fromNativeID(10) throws IllegalArgumentException instead of returning a page.
	 */
	public static Page fromNativeID( final int nativePageID ) {
		for ( Page page : values() ) {
			if ( page.nativePageID == nativePageID ) {
				return page;
			}
		}
		throw new IllegalArgumentException( "No Page mapping found for given ID: " + nativePageID );
	}

	Page( final int nativePageID ) {
		this.nativePageID = nativePageID;
	}

	public int getFilteringHint() {
		return 0;
	}

	public int getInputType() {
		return 524433;
	}

	public String getImeTextFilter() {
		return "";
	}

	public int getImeOptions() {
		return 268435459;
	}

	public boolean isAddressesSearchAvailable() {
		return false;
	}

	public boolean isCrossesSearchAvailable() {
		return false;
	}

	public boolean isCitiesSearchAvailable() {
		return false;
	}

	public boolean isPostCodesFilteringAvailable() {
		return false;
	}

	public boolean isSearchMoreButtonAvailable() {
		return false;
	}

	/**
	 * Compares IDs rather than constants. Each constant has a distinct ID, so this is true exactly
	 * for the four frequent pages.
	 */
	public boolean isFrequentItemsPage() {
		return nativePageID == Page.FrequentAddressesPage.nativePageID ||
				nativePageID == Page.FrequentPostCodesPage.nativePageID ||
				nativePageID == Page.FrequentCountriesPage.nativePageID ||
				nativePageID == Page.FrequentCitiesPage.nativePageID;
	}

	/**
	 * PoiPage counts as a summary here along with the summary, multi-find and POI options pages.
	 */
	public boolean isSummary() {
		return nativePageID == Page.PoiPage.nativePageID ||
				nativePageID == Page.SummaryPage.nativePageID ||
				nativePageID == Page.MultiFindPage.nativePageID ||
				nativePageID == Page.POISearchOptionsPage.nativePageID;
	}
}
