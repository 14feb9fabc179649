package unnamed;

public interface LoginConstants {

    LoginTitle LOGIN_TITLE_HOLDER = LoginTitle.INSTANCE;

    // Định nghĩa Holder class để chứa giá trị và hàm getter
    final class LoginTitle {

        public static final LoginTitle INSTANCE = new LoginTitle();

        /**
         * Set in the static block, so it is not inlined as a compile-time constant.
         */
        public static final String TITLE;

        static {
            TITLE = "MapCloud Login";
        }



        public String getTitle() {
            return TITLE;
        }

    }
}
