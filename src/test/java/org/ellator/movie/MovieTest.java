/*
 * Tests the movie module reached from Home and provides helpers that MovieAccountTest also uses.
 * settle waits until the main looper is idle and no other thread has app frames on its stack, five
 * checks in a row; started, fromHome and backToMain call it after each step that starts background
 * loads. fromHome keeps the main screen's controller in the static mainScreen, so backToMain can
 * cycle it through stop and resume, which is how the main screen reloads after a city is chosen.
 * setUp gives each test a fresh server, a logged-out module and no saved city.
 */
package org.ellator.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.talrirel.AppTest;
import com.talrirel.ui.main.Home;

import org.ellator.R;
import org.ellator.gallery.Gallery2D;
import org.ellator.movie.data.container.DataApplication;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.ReplacementServer;

/** The movie module from Home: films, cities, detail, cinemas, reviews. */
@RunWith(RobolectricTestRunner.class)
public class MovieTest {

	private ReplacementServer server;

	@Before
	public void setUp() throws Exception {
		server = AppTest.start("13800000000");
		DataApplication.getApplication().setmLoginFlag(false);
		// Clears the saved city, so the module starts in its default, 上海, as
		// filmsShowingInTheDefaultCity checks.
		RuntimeEnvironment.getApplication().getSharedPreferences("pre_area_data", Context.MODE_PRIVATE).edit().clear().commit();
	}

	static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	/** Lets the module's tasks and images finish: no other thread runs the app's code, a few looks in a row. */
	static void settle() throws Exception {
		// Counts consecutive quiet checks; any busy check resets it to 0.
		final int[] quiet = {0};
		AppTest.waitFor(() -> {
			// One quiet check can fall between one task ending and the next being posted, so five
			// in a row are required.
			quiet[0] = shadowOf(android.os.Looper.getMainLooper()).isIdle() && !appWorkRunning() ? quiet[0] + 1 : 0;
			return quiet[0] >= 5;
		});
	}

	private static boolean appWorkRunning() {
		// Scans every thread's stack for frames in the app's packages, leaving out the calling
		// thread, which runs the test itself.
		for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
			for (StackTraceElement frame : t.getValue()) {
				if (t.getKey() != Thread.currentThread() && (frame.getClassName().startsWith("org.ellator")
						|| frame.getClassName().startsWith("com.talrirel"))) {
					// One matching frame on any other thread means app work is still running.
					return true;
				}
			}
		}
		return false;
	}

	static <T extends Activity> T started(Activity from, Class<T> screen) throws Exception {
		T a = AppTest.started(from, screen);
		// Settles after building, so the new screen's loads are finished before the test reads it.
		settle();
		return a;
	}

	/** The text of the module's custom toast. */
	static String toast() {
		Toast t = ShadowToast.getLatestToast();
		// Toasts without a custom view are read as plain text; the module's own toasts keep their
		// text in content_message.
		if (t == null || t.getView() == null) {
			return ShadowToast.getTextOfLatestToast();
		}
		return ((TextView) t.getView().findViewById(R.id.content_message)).getText().toString();
	}

	/**
	 * Set by fromHome and used by backToMain, so backToMain must only be called after fromHome in
	 * the same test.
	 */
	static ActivityController<MovieMainActivity> mainScreen;

	static MovieMainActivity fromHome() throws Exception {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		// The film icon on Home starts the movie main screen, which is then built from that
		// intent.
		home.findViewById(com.talrirel.R.id.IV_film).performClick();
		mainScreen = Robolectric.buildActivity(MovieMainActivity.class, shadowOf(home).getNextStartedActivity()).setup();
		settle();
		return mainScreen.get();
	}

	/** The main screen comes back to the front. */
	static void backToMain() throws Exception {
		// A full pause-to-resume cycle, as when a screen above it finishes, so the main screen's
		// restart and resume work runs.
		mainScreen.pause().stop().restart().start().resume();
		settle();
	}

	/** Opens the group and taps its child, as a finger would. */
	static void tapChild(ExpandableListView list, int group, int child) throws Exception {
		// A child has no flat position until its group is expanded and the list has settled.
		list.expandGroup(group);
		settle();
		// Converts the packed group/child position to the flat index that performItemClick
		// expects; with group 0 collapsed, group 1's child 0 is flat position 2.
		int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
		shadowOf(list).performItemClick(flat);
	}

	static Gallery2D gallery(Activity a) {
		return (Gallery2D) a.findViewById(R.id.movie_cover_gallery);
	}

	static MovieDetailInfoActivity detailOfFirstFilm(Activity a) throws Exception {
		Gallery2D g = gallery(a);
		// Clicking the gallery's first child at position 0 opens that film's detail.
		g.performItemClick(g.getChildAt(0), 0, 0);
		return started(a, MovieDetailInfoActivity.class);
	}

	@Test
	public void filmsShowingInTheDefaultCity() throws Exception {
		MovieMainActivity main = fromHome();
		// The module takes its phone number from the account the server was started for.
		assertEquals("13800000000", DataApplication.getApplication().getPhoneNumber());
		assertEquals(3, gallery(main).getCount());
		String shown = AppTest.texts(root(main));
		assertTrue(shown.contains("星际远航") && shown.contains("8.6") && shown.contains("陈远") && shown.contains("128分钟"));
		// The default city is saved as area_name once setUp has cleared it.
		assertEquals("上海", RuntimeEnvironment.getApplication().getSharedPreferences("pre_area_data", Context.MODE_PRIVATE)
				.getString("area_name", null));
	}

	@Test
	public void chooseACityAndTheFilmsFollow() throws Exception {
		MovieMainActivity main = fromHome();
		main.findViewById(R.id.tab_choice_btn).performClick();
		CitySelectActivity cities = started(main, CitySelectActivity.class);
		tapChild((ExpandableListView) cities.findViewById(R.id.movie_city), 1, 0); // 北京, 北京
		// Choosing a city finishes the city screen.
		assertTrue(cities.isFinishing());
		// The main screen reloads films only when it returns to the front, so it must come back
		// before the films are counted; the new city has two.
		backToMain();
		assertEquals(2, gallery(main).getCount());

		main.findViewById(R.id.tab_choice_btn).performClick();
		CitySelectActivity again = started(main, CitySelectActivity.class);
		tapChild((ExpandableListView) again.findViewById(R.id.movie_city), 2, 1); // 广东, 汕尾
		backToMain();
		// Choosing a city with no films gives this toast once the main screen is back in front.
		assertEquals("该地区暂无影片", toast());
	}

	@Test
	public void upcomingFilms() throws Exception {
		MovieMainActivity main = fromHome();
		main.findViewById(R.id.title_right_button).performClick();
		UpComingMovieActivity upcoming = started(main, UpComingMovieActivity.class);
		// The upcoming screen receives the current city's number as the cityNo extra.
		assertEquals("310000", upcoming.getIntent().getStringExtra("cityNo"));
		String shown = AppTest.texts(root(upcoming));
		assertTrue(shown.contains("深海之心") && shown.contains("城市之光"));
		assertTrue(shown.contains("吴海"));
	}

	@Test
	public void filmDetailWithItsReviewsThenCinemasShowingIt() throws Exception {
		MovieMainActivity main = fromHome();
		MovieDetailInfoActivity detail = detailOfFirstFilm(main);
		String shown = AppTest.texts(root(detail));
		assertTrue(shown.contains("星际远航") && shown.contains("评分：8.6") && shown.contains("导演：陈远"));
		ListView reviews = (ListView) detail.findViewById(R.id.movie_comment_list);
		// The server returns two reviews for this film.
		assertEquals(2, reviews.getAdapter().getCount());

		detail.findViewById(R.id.movie_buy_ticket).performClick();
		CinemaSelectActivity cinemas = started(detail, CinemaSelectActivity.class);
		ExpandableListView list = (ExpandableListView) cinemas.findViewById(R.id.movie_cinema_information);
		// Two cinema groups show the film; expanding the first shows its showing count.
		assertEquals(2, list.getExpandableListAdapter().getGroupCount());
		list.expandGroup(0);
		settle();
		assertNotNull(AppTest.find(root(cinemas), "3场"));
		AppTest.click(root(cinemas), "徐汇星光影城");
		MovieDateListActivity dates = started(cinemas, MovieDateListActivity.class);
		// Clicking a cinema stores it in DataApplication before the dates screen opens.
		assertEquals("C3101", DataApplication.getApplication().getmCinemaInfo().getmCinemaNo());
		assertNotNull(AppTest.find(root(dates), "10:30"));
	}

	@Test
	public void allCinemasOfTheCityThenAFilmOfOne() throws Exception {
		MovieMainActivity main = fromHome();
		main.findViewById(R.id.tab_cinema_btn).performClick();
		CinemaListActivity cinemas = started(main, CinemaListActivity.class);
		assertNotNull(AppTest.find(root(cinemas), "上海>徐汇区"));
		assertNotNull(AppTest.find(root(cinemas), "共1家影院"));
		((ExpandableListView) cinemas.findViewById(R.id.movie_cinema_information)).expandGroup(0);
		settle();
		AppTest.click(root(cinemas), "徐汇星光影城");
		CinemaDetailActivity films = started(cinemas, CinemaDetailActivity.class);
		assertEquals(3, gallery(films).getCount());

		Gallery2D g = gallery(films);
		g.performItemClick(g.getChildAt(0), 0, 0);
		MovieDetailInfoActivity detail = started(films, MovieDetailInfoActivity.class);
		detail.findViewById(R.id.movie_buy_ticket).performClick();
		// Coming from a cinema, buying goes straight to the dates screen with no cinema choice.
		assertEquals(MovieDateListActivity.class.getName(),
				shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

		// A new cinema list now shows the visited-cinemas group, because a cinema was opened
		// above.
		CinemaListActivity recent = Robolectric.buildActivity(CinemaListActivity.class).setup().get();
		settle();
		assertNotNull(AppTest.find(root(recent), "上海>去过的影院"));
	}

	@Test
	public void cinemaInformationAndReviews() throws Exception {
		MovieMainActivity main = fromHome();
		main.findViewById(R.id.tab_cinema_btn).performClick();
		CinemaListActivity cinemas = started(main, CinemaListActivity.class);
		((ExpandableListView) cinemas.findViewById(R.id.movie_cinema_information)).expandGroup(0);
		settle();
		AppTest.click(root(cinemas), "徐汇星光影城");
		CinemaDetailActivity films = started(cinemas, CinemaDetailActivity.class);
		films.findViewById(R.id.title_right_button).performClick();
		CinemaInformationActivity info = started(films, CinemaInformationActivity.class);
		String shown = AppTest.texts(root(info));
		assertTrue(shown.contains("徐汇区漕溪北路88号") && shown.contains("021-64000001") && shown.contains("地铁1号线徐家汇站"));
		assertTrue(shown.contains("综合评分：8.0"));
		assertTrue(shown.contains("座椅舒服，音效好。"));
	}

	@Test
	public void writeAFilmReviewAndSeeIt() throws Exception {
		MovieMainActivity main = fromHome();
		MovieDetailInfoActivity detail = detailOfFirstFilm(main);
		detail.findViewById(R.id.publish_comment).performClick();
		Intent toReview = shadowOf(detail).getNextStartedActivity();
		// review_from 1 marks a review opened from the film detail, and it must survive the login
		// round trip.
		assertEquals(1, toReview.getIntExtra("review_from", 0));
		MovieCommentActivity first = Robolectric.buildActivity(MovieCommentActivity.class, toReview).setup().get();
		settle();
		first.findViewById(R.id.movie_review_commit_btn).performClick();
		// An empty review is refused before any login is tried.
		assertEquals("点评内容不能为空", toast());

		// not yet logged in to the module: the submit logs in and opens the film's review page again
		((RatingBar) first.findViewById(R.id.movie_rating_bar)).setProgress(9);
		((EditText) first.findViewById(R.id.movie_review_input)).setText("特效一流");
		first.findViewById(R.id.movie_review_commit_btn).performClick();
		settle();
		// While the module is logged out, submitting logs in and reopens the review page instead
		// of posting.
		Intent again = shadowOf(first).getNextStartedActivity();
		assertEquals(1, again.getIntExtra("review_from", 0));
		MovieCommentActivity review = Robolectric.buildActivity(MovieCommentActivity.class, again).setup().get();
		settle();
		((RatingBar) review.findViewById(R.id.movie_rating_bar)).setProgress(9);
		// Progress 9 is shown as 9.0 beside the bar.
		assertEquals("9.0", ((TextView) review.findViewById(R.id.rating_bar_number)).getText().toString());
		((EditText) review.findViewById(R.id.movie_review_input)).setText("特效一流");
		review.findViewById(R.id.movie_review_commit_btn).performClick();
		AppTest.waitFor(review::isFinishing);
		// Result code 101 tells the detail screen that a review was posted.
		assertEquals(101, shadowOf(review).getResultCode());
		// The two activities were built separately, so the review's result is handed to the detail
		// screen by hand.
		shadowOf(detail).receiveResult(toReview, 101, shadowOf(review).getResultIntent());
		settle();
		ListView reviews = (ListView) detail.findViewById(R.id.movie_comment_list);
		// The detail reloads its reviews: the two from before plus the new one.
		assertEquals(3, reviews.getAdapter().getCount());
	}
}
