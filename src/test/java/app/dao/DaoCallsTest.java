package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.bo.ExceptionMapper;
import app.error3.OwnerInfo;
import java.util.ArrayList;
import java.util.List;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.model.remote.ad.AdVideoTokenInfo;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpertFollowResult;
import jp.quatenex.linefortune.android.model.remote.mission.MissionCardItem;
import jp.quatenex.linefortune.android.model.remote.mission.MissionType;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticRewardStatus;
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert;
import jp.quatenex.linefortune.android.model.remote.talk.profile.TalkExpertRelation;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** DAO calls of the current jobs that no screen test reaches, read through the app's DAOs and models from the stand-in. */
@RunWith(AndroidHostRunner.class)
public class DaoCallsTest {
    @Rule public ApiRule api = new ApiRule();

    @SuppressWarnings("unchecked")
    static <T> T call(Function1<Continuation<? super T>, Object> dao) throws Exception {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.invoke((Continuation<? super T>) c));
    }

    /** The error kind the screens get for a failed call (ExceptionMapper), or null when it succeeds. */
    static OwnerInfo failure(Function1<Continuation<? super Object>, Object> dao) {
        try { call(dao); return null; } catch (Exception e) { return ExceptionMapper.INSTANCE.toError(e).getType(); }
    }

    /** A video token as AdBo gets it: fetched, then verified. */
    static AdVideoTokenInfo watchedVideo() throws Exception {
        AdVideoTokenInfo token = call(c -> AdDao.INSTANCE.getAdVideoToken(c));
        assertTrue("verified", DaoCallsTest.<Boolean>call(c -> AdDao.INSTANCE.verifyAdVideoToken(token.getVideoToken(), c)));
        return token;
    }

    /** G-invite + ads: a video token verifies once it is issued; an unknown invite code maps to its error, a friend's code is taken once. */
    @Test
    public void adDaoVideoTokenAndInviteCode() throws Exception {
        api.login("dao-friend");
        String friendsCode = DaoCallsTest.<jp.quatenex.linefortune.android.model.remote.ad.InviteInfo>call(c -> AdDao.INSTANCE.getInviteInfo(c)).getCode();
        api.login("dao-ad-user");
        assertFalse(watchedVideo().getVideoToken().isEmpty());
        assertFalse(DaoCallsTest.<Boolean>call(c -> AdDao.INSTANCE.verifyAdVideoToken("never-issued", c)));
        assertEquals(OwnerInfo.INVITE_CODE_NOT_FOUND, failure(c -> AdDao.INSTANCE.postAdVideoToken("NOSUCHCODE", c)));
        assertEquals(null, failure(c -> AdDao.INSTANCE.postAdVideoToken(friendsCode, c)));
        assertFalse(DaoCallsTest.<jp.quatenex.linefortune.android.model.remote.ad.InviteInfo>call(c -> AdDao.INSTANCE.getInviteInfo(c)).getCanEnterFriendInviteCode());
        assertEquals(OwnerInfo.INVITE_ALREADY_USED_CODE, failure(c -> AdDao.INSTANCE.postAdVideoToken(friendsCode, c)));
    }

    /** H5: the daily video reward adds its coins once a day; the second one maps to "already received". */
    @Test
    public void myDaoDailyVideoReward() throws Exception {
        api.login("dao-video-user");
        int before = DaoCallsTest.<jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinBalance>call(c -> MyDao.INSTANCE.getCoinBalance(c)).getTotalCoin();
        AdVideoTokenInfo token = watchedVideo();
        jp.quatenex.linefortune.android.model.remote.bonus.DailyAdBonus bonus = call(c -> MyDao.INSTANCE.receiveDailyAdBonus(token, c));
        assertTrue(bonus.getCoin() > 0);
        assertEquals(before + bonus.getCoin(), bonus.getTotal());
        assertEquals(AuthenticRewardStatus.EARNED, DaoCallsTest.<jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticDailyRewardStatus>call(c -> MyDao.INSTANCE.getDailyRewardStatus(c)).getRewardStatus());
        AdVideoTokenInfo again = watchedVideo();
        assertEquals(OwnerInfo.BONUS_ALREADY_RECEIVED, failure(c -> MyDao.INSTANCE.receiveDailyAdBonus(again, c)));
    }

    /** A5 bonus: the login bonus is given once a day, the video extra on a watched video. */
    @Test
    public void loginDaoBonusOncePerDayAndTheVideoExtra() throws Exception {
        api.login("dao-bonus-user");
        assertFalse(DaoCallsTest.<jp.quatenex.linefortune.android.model.remote.bonus.LoginBonusOverview>call(c -> LoginDao.INSTANCE.receiveLoginBonus(c)).getItems().isEmpty());
        assertEquals(OwnerInfo.BONUS_ALREADY_RECEIVED, failure(c -> LoginDao.INSTANCE.receiveLoginBonus(c)));
        AdVideoTokenInfo token = watchedVideo();
        assertTrue(DaoCallsTest.<jp.quatenex.linefortune.android.model.remote.bonus.LoginAdBonus>call(c -> LoginDao.INSTANCE.receiveLoginAdBonus(token, c)).getCoin() > 0);
    }

    /** G1: missions the app reports (official account, visited link, watched video) come back completed. */
    @Test
    public void missionDaoReportsComeBackCompleted() throws Exception {
        api.login("dao-mission-user");
        call(c -> MissionDao.INSTANCE.reportMission(MissionType.ADDED_OA_AS_FRIEND, c));
        call(c -> MissionDao.INSTANCE.trackUrl(api.server.baseUrl() + "/campaign", c));
        AdVideoTokenInfo token = watchedVideo();
        call(c -> MissionDao.INSTANCE.reportAdView(token, c));
        List<MissionType> done = new ArrayList<>();
        for (MissionCardItem i : DaoCallsTest.<jp.quatenex.linefortune.android.model.remote.mission.TodayMissionReport>call(c -> MissionDao.INSTANCE.getTodayMissionReport(c)).getCompletedCards())
            done.add(i.getDetail().getType());
        assertTrue(done.toString(), done.containsAll(List.of(MissionType.ADDED_OA_AS_FRIEND, MissionType.VISITED_SPECIFIC_LINK, MissionType.WATCHED_REWARD_VIDEO)));
    }

    /** D/H follows: a followed expert answers with its daily fortune to subscribe, is listed, and leaves the list when removed. */
    @Test
    public void authenticFortuneDaoFollowedExpertIsListedUntilRemoved() throws Exception {
        api.login("dao-follow-user");
        AuthenticExpert expert = new AuthenticExpert();
        expert.setId(101);
        AuthenticExpertFollowResult followed = call(c -> AuthenticFortuneDao.INSTANCE.followExpert(expert, c));
        assertEquals(101, followed.getExpertId());
        assertTrue(followed.getHasSubscribeTarget());
        assertEquals(1, DaoCallsTest.<jp.quatenex.linefortune.android.model.remote.PagedRvModel<?>>call(c -> AuthenticFortuneDao.INSTANCE.getRecommendedExperts(null, c)).getResult().size());
        call(c -> AuthenticFortuneDao.INSTANCE.recordExpertIds(List.of(expert), c));
        assertTrue(DaoCallsTest.<jp.quatenex.linefortune.android.model.remote.PagedRvModel<?>>call(c -> AuthenticFortuneDao.INSTANCE.getRecommendedExperts(null, c)).getResult().isEmpty());
    }

    /** E3: the profile's notification and friend buttons (the DAO's followExpert/removeExpert/likeExpert) change what the profile reads. */
    @Test
    public void welreNoDaoNotificationAndFriendOfAnExpert() throws Exception {
        api.login("dao-talk-user");
        TalkExpert expert = new TalkExpert();
        expert.setId(201);
        call(c -> WelreNoDao.INSTANCE.followExpert(expert, c));
        assertTrue(DaoCallsTest.<jp.quatenex.linefortune.android.model.remote.talk.profile.TalkSelriRo>call(c -> WelreNoDao.INSTANCE.getSelriRo(201L, c)).getExpertAvailableNotificationRegistered());
        call(c -> WelreNoDao.INSTANCE.removeExpert(expert, c));
        assertFalse(DaoCallsTest.<jp.quatenex.linefortune.android.model.remote.talk.profile.TalkSelriRo>call(c -> WelreNoDao.INSTANCE.getSelriRo(201L, c)).getExpertAvailableNotificationRegistered());
        call(c -> WelreNoDao.INSTANCE.likeExpert(expert, c));
        assertEquals(TalkExpertRelation.FRIEND, DaoCallsTest.<jp.quatenex.linefortune.android.model.remote.talk.profile.TalkSelriRo>call(c -> WelreNoDao.INSTANCE.getSelriRo(201L, c)).getFriendshipStatus());
    }
}
