/*
 * Checks sign-in and registration against UserBean records kept by Realm, reading both inputs from
 * two text fields that xUtils injects. Both buttons first refuse an empty field. Sign-in looks for
 * a record that matches account and password together and then moves to HomeActivity. Registration
 * refuses an account that already exists and otherwise stores the new pair, with the password kept
 * exactly as typed.
 */
package com.jalvinor.contact.zaixian.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvinor.contact.zaixian.R;
import com.jalvinor.contact.zaixian.model.UserBean;
import com.jalvinor.contact.zaixian.ui.activities.HomeActivity;

import es.dmoral.toasty.Toasty;
import io.realm.Realm;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/** Signs in with an account that Realm holds, or registers a new one. */
public class SignInActivity extends AppCompatActivity {

    @ViewInject(R.id.account)
    private EditText accountEt;
    @ViewInject(R.id.password)
    private EditText passwordEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Fills the @ViewInject fields and binds the @Event methods by looking the ids up in the
        // activity's views, so it has to run after setContentView.
        x.view().inject(this);
    }

    @Event(R.id.sign_in)
    private void signIn(View v) {
        if (isEmpty()) {
            return;
        }
        // Both conditions must hold on the same record, so an unknown account and a wrong password
        // both give null and the same message.
        UserBean user = Realm.getDefaultInstance().where(UserBean.class)
                .equalTo("account", account())
                .equalTo("password", password())
                .findFirst();
        if (user == null) {
            Toasty.error(this, "Wrong account or password").show();
            return;
        }
        // finish takes sign-in off the back stack, so Back from the home screen does not come back
        // here.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Event(R.id.register)
    private void register(View v) {
        if (isEmpty()) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        // Accounts are compared exactly, so a name that differs only in case or spacing counts as
        // a new account.
        if (realm.where(UserBean.class).equalTo("account", account()).findFirst() != null) {
            Toasty.error(this, "This account is already taken").show();
            return;
        }
        UserBean user = new UserBean();
        user.setAccount(account());
        user.setPassword(password());
        // The screen stays open after registering, so the user can press sign in with the same
        // fields.
        realm.executeTransaction(r -> r.copyToRealm(user));
        Toasty.success(this, "Registered, you can sign in now").show();
    }

    private String account() {
        return accountEt.getText().toString();
    }

    private String password() {
        return passwordEt.getText().toString();
    }

    /** Shows a message when the account or the password is empty. */
    private boolean isEmpty() {
        // Whitespace counts as input: only a field with no characters at all is refused.
        boolean empty = account().isEmpty() || password().isEmpty();
        if (empty) {
            Toasty.error(this, "Please enter the account and the password").show();
        }
        return empty;
    }
}
