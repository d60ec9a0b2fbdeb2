/*
 * Reads the scene ids stored on one faf_agentindex row and wraps each as a scene DTO. With no
 * value type it takes one per entry row; with a value type it takes one per sub-entry row whose
 * valuetype matches. A caller can then test whether a chosen set of scene ids equals exactly the
 * ids found.
 */
package kd.data.rsa.helper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.data.rsa.model.RiskAnalysisSceneDTO;

public class AgentIndexHelper {

    public static List<RiskAnalysisSceneDTO> queryAnalysisSceneFromIndexEntry(Object agentIndexId) {
        return queryAnalysisScene(agentIndexId, null);
    }

    public static List<RiskAnalysisSceneDTO> queryAnalysisSceneFromDeriveIndexSubEntry(Object agentIndexId, String valueType) {
        return queryAnalysisScene(agentIndexId, valueType);
    }

    private static List<RiskAnalysisSceneDTO> queryAnalysisScene(Object agentIndexId, String valueType) {
        DynamicObject agentIndexDynObj = BusinessDataServiceHelper.loadSingleFromCache(agentIndexId, "faf_agentindex");
        List<RiskAnalysisSceneDTO> sceneDTOs = new ArrayList<>();
        for (DynamicObject entry : agentIndexDynObj.getDynamicObjectCollection("entryentity")) {
            // A null value type means entry level: each entry adds its own scene, duplicates are
            // kept, and its sub-entries are never read.
            if (valueType == null) {
                sceneDTOs.add(new RiskAnalysisSceneDTO(entry.getString("analysisscene")));
                continue;
            }
            for (DynamicObject subEntry : entry.getDynamicObjectCollection("subentryentity")) {
                if (valueType.equals(subEntry.getString("valuetype"))) {
                    sceneDTOs.add(new RiskAnalysisSceneDTO(subEntry.getString("analysisscene")));
                }
            }
        }
        return sceneDTOs;
    }

    public static boolean checkAnalysisSceneValid(Set<String> selectSceneIdSet, List<RiskAnalysisSceneDTO> sceneDTOs) {
        // Compares as sets, so order and repeats don't matter; for example, scenes [s1, s1, s2]
        // match {s1, s2} but not {s1}, and an empty list matches only an empty set.
        return sceneDTOs.stream().map(RiskAnalysisSceneDTO::sceneId).collect(Collectors.toSet()).equals(selectSceneIdSet);
    }
}
