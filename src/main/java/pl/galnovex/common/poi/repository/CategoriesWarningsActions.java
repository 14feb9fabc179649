/*
 * Lists the actions the category-warnings screens can request and gives each four boolean traits
 * that callers query instead of switching on the constant. Each trait has a default in the enum
 * body, and a constant's body overrides only the traits that differ. Being an enum, each constant
 * is Serializable, which lets CategoryWarningConfigRepository carry it inside a Bundle.
 */
package pl.galnovex.common.poi.repository;

public enum CategoriesWarningsActions {

	INITIALIZE_LIST() {
		@Override
		public boolean isListAction() {
			return true;
		}
	},

	GET_LIST() {
		@Override
		public boolean isListAction() {
			return true;
		}

		@Override
        public boolean isPerItem() {
            return true;
        }
	},

	/**
	 * UPDATE_LIST, SELECT_ALL_ITEMS, DESELECT_ALL_ITEMS and ICON_CLICKED are the only selection
	 * actions, and each of them also returns false from isPerItem.
	 */
	UPDATE_LIST() {
		@Override
		public boolean isListAction() {
			return true;
		}

		@Override
		public boolean isSelectionAction() {
			return true;
		}

		@Override
        public boolean isPerItem() {
            return false;
        }
	},

	LIST_PAGING() {
		@Override
		public boolean isListAction() {
			return true;
		}

		@Override
        public boolean isPerItem() {
            return false;
        }
	},

	SELECT_LIST_ITEM() {
		@Override
		public boolean isListAction() {
			return true;
		}

		@Override
        public boolean isPerItem() {
            return true;
        }
	},

	SELECT_ALL_ITEMS() {
		@Override
		public boolean isListAction() {
			return true;
		}

		@Override
		public boolean isSelectionAction() {
			return true;
		}

		@Override
        public boolean isPerItem() {
            return false;
        }
	},

	DESELECT_ALL_ITEMS() {
		@Override
		public boolean isListAction() {
			return true;
		}

		@Override
		public boolean isSelectionAction() {
			return true;
		}

		@Override
        public boolean isPerItem() {
            return false;
        }
	},

	/**
	 * FILTER_CATEGORIES and GO_TO_PARENT_CATEGORY are list actions that keep the default isPerItem
	 * of true.
	 */
	FILTER_CATEGORIES() {
		@Override
		public boolean isListAction() {
			return true;
		}
	},

	GO_TO_PARENT_CATEGORY() {
		@Override
		public boolean isListAction() {
			return true;
		}
	},

	ICON_CLICKED() {
		@Override
		public boolean isListAction() {
			return true;
		}

		@Override
		public boolean isSelectionAction() {
			return true;
		}

		@Override
        public boolean isPerItem() {
            return false;
        }
	},

	/**
	 * ADD_TO_HANDYS, SHOW_ITEM and GET_INFO_FOR_SELECTED_CATEGORY are the only item actions, and
	 * each has a matching native task in CategoryWarningConfigRepository.handleMessage.
	 */
	ADD_TO_HANDYS() {
		@Override
		public boolean isItemAction() {
			return true;
		}
	},

	SHOW_ITEM() {
		@Override
		public boolean isItemAction() {
			return true;
		}
	},

	GET_INFO_FOR_SELECTED_CATEGORY() {
		@Override
		public boolean isItemAction() {
			return true;
		}
	},

	/**
	 * Constants without a body take every default, so isPerItem is the only trait that returns
	 * true for them.
	 */
	GET_SCALES,

	SET_SCALE,

	BACK_PRESSED,

	SAVE_SETTINGS_AND_CLOSE,

	CLOSE_WARNINGS_PAGE,

	RESTORE_STATE;

	public boolean isListAction() {
		return false;
	}

	public boolean isSelectionAction() {
		return false;
	}

	public boolean isPerItem() {
		return true;
	}

	public boolean isItemAction() {
		return false;
	}
}
