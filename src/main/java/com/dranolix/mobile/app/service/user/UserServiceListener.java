package com.dranolix.mobile.app.service.user;

/*
    Used to allow for communication between the UserService and the UI. This allow for the UI to
    implement the right logic for each of the method declared in this class. For example the signin
    and signout task need to have some UI refresh to represent the login/logout of the user.
 */
public interface UserServiceListener {
    /**
     * Lets the UI refresh after a login.
     */
    void signin();

    /**
     * Lets the UI refresh after a logout.
     */
    void signout();

}
