// Stand-in for the vendor resource API's resource set: the articles found for a search.
package stark.common.bean;

import java.util.List;

public class StkResSetBean {
    public List<StkResBean> articleList;
}
