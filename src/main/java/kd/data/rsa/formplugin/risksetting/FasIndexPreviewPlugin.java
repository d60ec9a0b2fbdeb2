/*
 * Provides a selection dialog that returns the index ids for one chosen multi-aspect option to the
 * parent view. Both handlers read the "mulaspectMap" custom parameter from the opener:
 * afterCreateNewData turns it into combo items, and click maps the selected value back to its key.
 * Before returning anything, click decodes the selected value into a set of scene ids and checks
 * them against the analysis scenes configured on the agent index. Only when that check passes does
 * it look up "mulIndexMap" by the key, hand the result back, and close.
 */
package kd.data.rsa.formplugin.risksetting;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.control.Control;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.portal.util.SerializationUtils;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.data.rsa.helper.AgentIndexHelper;
import kd.data.rsa.model.RiskAnalysisSceneDTO;

public class FasIndexPreviewPlugin extends AbstractFormPlugin {

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        this.addClickListeners("btnok");
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        ComboEdit comboEdit = this.getControl("mulaspect");
        List<ComboItem> list = new ArrayList<>(10);
        JSONObject mulaspectMapJson = (JSONObject) this.getView().getFormShowParameter().getCustomParam("mulaspectMap");
        for (Map.Entry<String, Object> entry : mulaspectMapJson.entrySet()) {
            // Each map key becomes the caption and its value, as a string, becomes the stored item
            // value, so the model later holds the value rather than the key.
            list.add(new ComboItem(new LocaleString(entry.getKey()), entry.getValue().toString()));
        }
        comboEdit.setComboItems(list);
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control control = (Control) evt.getSource();
        IDataModel model = this.getModel();
        if ("btnok".equals(control.getKey())) {
            Object mulaspect = model.getValue("mulaspect");
            if (mulaspect == null) {
                return;
            }
            //获取多口径key
            JSONObject mulaspectMapJson = (JSONObject) this.getView().getFormShowParameter().getCustomParam("mulaspectMap");
            String mulaspectKey = null;
            // This is a reverse lookup from the selected value to its key. The first entry with an
            // equal value wins, and equals only matches if the map value has the same type as the
            // model value.
            for (Map.Entry<String, Object> entry : mulaspectMapJson.entrySet()) {
                if (mulaspect.equals(entry.getValue())) {
                    mulaspectKey = entry.getKey();
                    break;
                }
            }
            if (mulaspectKey == null) {
                return;
            }
            // The stored combo value is itself a Base64-serialized set of scene ids, so it is
            // decoded directly instead of going through the key.
            Set<String> selectSceneIdSet = (Set<String>) SerializationUtils.deSerializeFromBase64(mulaspect.toString());
            // 验证口径是否和分析场景一致
            if (!validate(selectSceneIdSet)) {
                return;
            }
            //根据多口径获取指标主键
            JSONObject mulIndexMapJson = (JSONObject) this.getView().getFormShowParameter().getCustomParam("mulIndexMap");
            // The key found above selects the entry. If mulIndexMap has no such key, null is
            // returned to the parent.
            Object indexIds = mulIndexMapJson.get(mulaspectKey);
            // Data is returned before close so the parent receives it through its close callback.
            this.getView().returnDataToParent(indexIds);
            this.getView().close();
        }
    }

    // 验证口径是否和分析场景一致
    private boolean validate(Set<String> selectSceneIdSet) {
        Map<String, Object> customParams = this.getView().getFormShowParameter().getCustomParams();
        String valueType = (String) customParams.get("valuetype");
        Long agentIndexId = (Long) customParams.get("agentIndexId");
        // The agent index is loaded from cache using the id the opener passed in.
        DynamicObject agentIndexDynObj = BusinessDataServiceHelper.loadSingleFromCache(agentIndexId, "faf_agentindex");

        // Codes 00 to 04 are checked against the scenes on the index entry. Any other code is
        // checked against the derived-index sub-entry scenes filtered by that code.
        switch (valueType) {
            case "00":
            case "02":
            case "04":
            case "01":
            case "03":
                return mulAspectAnalysisSceneChange(agentIndexDynObj, selectSceneIdSet);
            default:
                List<RiskAnalysisSceneDTO> riskAnalysisSceneDTOs =
                        AgentIndexHelper.queryAnalysisSceneFromDeriveIndexSubEntry(agentIndexDynObj.getPkValue(), valueType);
                // On a mismatch, a tip is shown and false is returned, which stops click without
                // returning data or closing.
                if (!AgentIndexHelper.checkAnalysisSceneValid(selectSceneIdSet, riskAnalysisSceneDTOs)) {
                    this.getView().showTipNotification(ResManager.loadKDString("指标口径与指标清单中的配置不匹配，请重新选择。",
                            "RiskItemEdit_19", "data-rsa-formplugin"));
                    return false;
                }
                return true;
        }
    }

    // 根据主指标获取配置的所有分析场景校验是否一致
    private boolean mulAspectAnalysisSceneChange(DynamicObject agentIndexDynObj, Set<String> selectSceneIdSet) {
        // This compares against every analysis scene configured on the agent index's entry and
        // shows the same mismatch tip as the derived branch.
        List<RiskAnalysisSceneDTO> riskAnalysisSceneDTOList =
                AgentIndexHelper.queryAnalysisSceneFromIndexEntry(agentIndexDynObj.getPkValue());

        if (!AgentIndexHelper.checkAnalysisSceneValid(selectSceneIdSet, riskAnalysisSceneDTOList)) {
            this.getView().showTipNotification(ResManager.loadKDString("指标口径与指标清单中的配置不匹配，请重新选择。",
                    "RiskItemEdit_19", "data-rsa-formplugin"));
            return false;
        }
        return true;
    }

}
