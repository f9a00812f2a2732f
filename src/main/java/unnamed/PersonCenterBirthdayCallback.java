/*
 * Handles a date picked in a single-date dialog on the person-center screen. It shows the picked
 * text on the birthday label, converts it to yyyy-MM-dd, and submits a profile update that carries
 * only the birthday.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Repo.Req.PersonCenterReqRepo;
import com.galbetra.ZhangChengTongBus.activity.felix.PersonCenterAty;
import com.galbetra.ZhangChengTongBus.untils.DateSelectDialog$DataSelectSingle;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PersonCenterBirthdayCallback implements DateSelectDialog$DataSelectSingle {

    final PersonCenterAty activity;

    public PersonCenterBirthdayCallback(PersonCenterAty personCenterAty) {
        this.activity = personCenterAty;
    }

    @Override
    public void onComplete(String selectedDate) {
        String bir = selectedDate;
        // The label gets the raw picker text before any parsing, so it updates even when
        // conversion fails.
        this.activity.tv_birthday_detail.setText(bir);

        String birthday = "";
        // The picker text must match yyyy年MM月dd日. A value in that form is parsed and reformatted
        // below with the same year, month and day as yyyy-MM-dd.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        SimpleDateFormat birFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dates = format.parse(bir);
            birthday = birFormat.format(dates).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        PersonCenterReqRepo req = new PersonCenterReqRepo();
        req.setBirthday(birthday);
        PersonCenterAty.callSubmitUserInfo(this.activity, req);
    }
}
