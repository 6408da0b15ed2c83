/*
 * Downloads the category feed on a background thread, parses it into CategoryItem objects appended
 * to the activity's shared categories list, and reports back on the UI thread. onPreExecute shows
 * a blocking progress dialog. doInBackground posts tabsActivity.feedUrl with requestParams and
 * parses the XML. onPostExecute dismisses the dialog and then either shows errorMessage through
 * showError or refreshes categoryAdapter. errorMessage is the only channel from the background
 * step to the UI step, since every return value is null.
 */
package com.galvimex.allsongsofsalmankhan;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.galvimex.allsongsofsalmankhan.model.CategoryItem;
import com.galvimex.allsongsofsalmankhan.network.HttpClient;
import com.galvimex.allsongsofsalmankhan.util.XmlParser;

import java.io.IOException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class CategoryLoadTask extends AsyncTask<String, Void, String> {
    private final ProgressDialog progressDialog;
    /**
     * Empty means success. It holds the connection message after an IOException, or the text of
     * the first Exception element in the response.
     */
    private String errorMessage = "";
    private HttpClient httpClient = new HttpClient();
    private String xmlResponse;

    final TabsActivity tabsActivity;

    public CategoryLoadTask(TabsActivity tabsActivity) {
        super();
        this.tabsActivity = tabsActivity;
        progressDialog = new ProgressDialog(tabsActivity);
    }

    @Override
    protected String doInBackground(String... strings) {
        return fetchCategories(strings);
    }

    /**
     * The varargs are never read; the request uses tabsActivity.feedUrl and requestParams instead.
     * An IOException sets the connection message and skips parsing entirely.
     */
    protected String fetchCategories(String... urls) {
        try {
            xmlResponse = httpClient.request(this.tabsActivity.feedUrl, this.tabsActivity.requestParams);
            parseCategories();
            return null;

        } catch (IOException e) {
            errorMessage = "Error: Internet connection problem.";
            return null;
        }

    }

    /**
     * A server-side error arrives as an Exception element. When one is present, its text becomes
     * errorMessage and no category is read.
     */
    private void parseCategories() {
        XmlParser xmlParser = new XmlParser();
        final Document categoryDoc = xmlParser
                .parse(xmlResponse);
        NodeList exceptions = categoryDoc
                .getElementsByTagName("Exception");
        if (exceptions.getLength() > 0) {
            errorMessage = exceptions.item(0)
                    .getTextContent();
        } else
            errorMessage = "";
        if (errorMessage.equals("")) {
            NodeList categories = categoryDoc
                    .getElementsByTagName("category");
            final int categoryCount = categories.getLength();
            // Only categories whose isActive text is exactly "1" are added. For example, three
            // elements with isActive 1, 0, 1 yield two items, in feed order.
            for (int i = 0; i < categoryCount; i++) {
                CategoryItem tmpCategory = new CategoryItem();
                Element category = (Element) categories.item(i);
                tmpCategory.setIsActive(xmlParser.getValue(category,
                        "isActive"));
                if (tmpCategory.getIsActive().equalsIgnoreCase(
                        "1")) {
                    tmpCategory.setItemId(xmlParser
                            .getValue(category, "item_ID"));
                    tmpCategory.setCategoryContent(xmlParser
                            .getValue(category, "category_content"));
                    tmpCategory.setName(xmlParser
                            .getValue(category, "name"));
                    tmpCategory.setKeyword(xmlParser
                            .getValue(category, "keyword"));
                    tmpCategory.setImage(xmlParser
                            .getValue(category, "image"));
                    tmpCategory.setPlaylistCode(xmlParser
                            .getValue(category, "playlist_code"));
                    // The isPlaylist and isRedirect flags become the strings "true" or "false",
                    // and any value other than "1" gives "false". openSelectedCategory compares
                    // isRedirect against "true".
                    if (xmlParser.getValue(category,
                            "isPlaylist").equals("1")) {
                        tmpCategory
                                .setIsPlaylist("true");
                    } else {
                        tmpCategory.setIsPlaylist("false");
                    }
                    tmpCategory.setSortOrder(xmlParser.getValue(category, "sortOrder"));
                    if (xmlParser.getValue(category,
                            "isRedirect").equals("1")) {
                        tmpCategory.setIsRedirect("true");
                    } else
                        tmpCategory.setIsRedirect("false");
                    tmpCategory.setRedirectionPackage(xmlParser
                            .getValue(category, "redirection_package"));

                    // Appends to the activity list that also backs the adapter, while still off
                    // the UI thread; the adapter is told about the change later, in showResult.
                    tabsActivity.categories.add(tmpCategory);
                }

            }
        }
    }

    /**
     * Runs on the UI thread through onPostExecute. result is always null, so errorMessage alone
     * decides between the retry dialog and refreshing the grid.
     */
    protected void showResult(String result) {
        super.onPostExecute(result);

        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        if (!errorMessage.equalsIgnoreCase("")) {
            tabsActivity.showError(errorMessage);
        } else {
            this.tabsActivity.categoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPostExecute(String result) {
        showResult(result);
    }

    @Override
    protected void onPreExecute() {

        super.onPreExecute();
        // The dialog cannot be cancelled, so the user waits until showResult dismisses it.
        this.progressDialog.setTitle(this.tabsActivity.getResources().getString(R.string.app_name));
        this.progressDialog.setMessage("Loading.....");
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }
}
